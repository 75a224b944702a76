/*
 * Shows a two-pane ranking screen: a left list of categories and a right, paged list of items for
 * the selected category, both filled from MediaRankViewModel LiveData. onCreate builds the views,
 * then initData registers observers and requests the categories. When the categories arrive, the
 * first one is selected and its page is requested. Tapping a category, pulling to refresh and
 * loading more each change mCateId or page and then call setRecyclerShow. The right observer reads
 * page to decide whether to replace or append. Tapping an item opens its target through AtyIntent.
 */
package com.belbevik.component_politics.askPolitics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.belbevik.component_politics.R;
import com.belbevik.component_politics.askPolitics.adapter.MediaRankLeftAdapter;
import com.belbevik.component_politics.askPolitics.adapter.MediaRankRightAdapter;
import com.belbevik.component_politics.askPolitics.bean.MediaRankLeftBean;
import com.belbevik.component_politics.askPolitics.bean.MediaRankRightBean;
import com.belbevik.component_politics.askPolitics.net.MediaRankViewModel;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDepartBean;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.view.CommonEmptyView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MediaRankAty extends BaseAty implements MediaRankRightAdapter.AdapterOnitemClick
            ,MediaRankLeftAdapter.textClick
{

    private MediaRankViewModel viewModel;
    private RecyclerView recyclerView;
    private MediaRankRightAdapter mAdapter;

    private RecyclerView list_left;
    private MediaRankLeftAdapter classAdapter;

    private ImageView image_left;
    private SearchView searchView;

    private List<MediaRankLeftBean> list_cate = new ArrayList<>();

    private List<MediaRankRightBean> mList = new ArrayList<>();


    private SmartRefreshLayout smartRefreshLayout;
    private LoadService loadService;
    /**
     * Current 1-based page of the right list; the right observer also reads it, so it must be set
     * before each request is made.
     */
    private int page = 1;

    private int limit = 20;

    /**
     * Id of the selected category; null until the category list first arrives, and sent as it is
     * if a refresh fires before that.
     */
    private String mCateId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_rank_layout);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(com.belbevik.core.R.color.white)
                .statusBarDarkFont(true, .2f)
                .init();
        // Views and adapters must exist before initData, because its observers write to
        // classAdapter, mAdapter and loadService.
        initView();
        initData();
    }

    private void initView() {

        searchView = findViewById(R.id.media_rank_searchview);
        searchView.setFocusable(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing the text, goes through
                // onSearchKeywordSearched; returning false leaves the SearchView's default
                // handling in place.
                onSearchKeywordSearched(newText);
                return false;
            }
        });

        image_left = findViewById(R.id.media_rank_back);
        image_left.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        list_left = findViewById(R.id.media_rank_leftrecycler);
        list_left.setLayoutManager(new LinearLayoutManager(MediaRankAty.this));
        classAdapter = new MediaRankLeftAdapter(R.layout.media_rank_leftitem, MediaRankAty.this);
        list_left.setAdapter(classAdapter);

        smartRefreshLayout = findViewById(R.id.media_rank_rightsmart);
        recyclerView = findViewById(R.id.media_rank_rightrecycler);


        recyclerView.setLayoutManager(new LinearLayoutManager(MediaRankAty.this));
        mAdapter = new MediaRankRightAdapter(R.layout.media_rank_rightitem, MediaRankAty.this, MediaRankAty.this);
        mAdapter.setEmptyView(new CommonEmptyView(this));
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before requesting so the observer treats the result as a
                // later page and appends it; the animation is finished at once, without waiting
                // for the response.
                page = page + 1;
                setRecyclerShow();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so the next non-empty result replaces the list instead of
                // extending it.
                page = 1;
                setRecyclerShow();
                refreshLayout.finishRefresh();
            }
        });
        // Wraps the refresh layout so LoadSir can swap in its default status views; the category
        // observer switches back to content with showSuccess.
        loadService = LoadSir.getDefault().register(smartRefreshLayout);
    }

    private void initData() {
        viewModel = getAtyScopeVM(MediaRankViewModel.class);

        viewModel.mMediaRankLeft.observe(this, list -> {

            // Content is shown on every category emission, even a null or empty one, in which case
            // the selection and the right list stay as they were.
            loadService.showSuccess();
            if (list != null && list.size() > 0) {
                list_cate.clear();
                list_cate.addAll(list);
                classAdapter.setNewInstance(list_cate);
                // The first category becomes the selection and is requested with the current page,
                // which is 1 unless a refresh or load more changed it before the categories
                // arrived.
                mCateId = list_cate.get(0).getId();
                setRecyclerShow();
            }

        });
        viewModel.mMediaRankRight.observe(this, list -> {

            // A non-empty first page replaces the list; a non-empty later page is appended to it.
            if (list != null && list.size() > 0) {
                if (page == 1) mList.clear();
                mList.addAll(list);
                mAdapter.setNewInstance(mList);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty or null later page leaves the loaded items as they are, while an empty
                // first page clears them.
                if (page == 1) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

        });
        setClassShow();
    }

    private void setClassShow() {
        viewModel.requestMediaRankLeftList();
    }

    private void setRecyclerShow() {
        // Page and limit go to the view model as strings, e.g. page 2 and limit 20 become "2" and
        // "20"; results come back through mMediaRankRight.
        viewModel.requestMediaRankRightList(mCateId, page + "", limit + "");
    }

    ArrayList<PoliticsDepartBean> newSearchList = new ArrayList<>();

    private void onSearchKeywordSearched(String formatKeyword) {
        // Hides the category pane on any keyword change and empties newSearchList; neither list is
        // filtered here.
        list_left.setVisibility(View.GONE);
        newSearchList.clear();
    }

    @Override
    public void AdapterOnitemClick(MediaRankRightBean item) {
        // The item's open type and parameter decide the destination; this screen stays open.
        AtyIntent.to(item.getOpentype(), item.getParam());
    }

    @Override
    public void textClick(int position) {
        // The position must be inside the category list bounds.
        mCateId = list_cate.get(position).getId();
        // Reset to page 1 so the observer replaces the previous category's items instead of
        // appending to them.
        page = 1;
        setRecyclerShow();
    }
}
