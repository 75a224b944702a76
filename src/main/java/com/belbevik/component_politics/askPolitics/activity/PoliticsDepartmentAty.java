/*
 * Shows government departments grouped by category: a left list of categories and a right list of
 * departments for the selected one, both filled from PoliticsDepartViewModel LiveData. initData
 * observes both streams and requests the categories. The first category that arrives is selected
 * automatically and its departments are requested. Tapping another category requests its
 * departments in the same way. Tapping a department does one of three things: it returns the
 * department to the calling screen, opens its detail page, or, when the screen was launched with
 * TYPE "govask_form", forwards it to a question form for a logged-in user. The current user is
 * reloaded in onResume so that branch sees a login completed elsewhere.
 */
package com.belbevik.component_politics.askPolitics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belbevik.component_politics.R;
import com.belbevik.component_politics.askPolitics.adapter.PoliticsClassAdapter;
import com.belbevik.component_politics.askPolitics.adapter.PoliticsDepartAdapter;
import com.belbevik.component_politics.askPolitics.net.PoliticsDepartViewModel;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDeaprtNewBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDepartBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDepartCateBean;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.view.FloatWindowView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PoliticsDepartmentAty extends BaseAty implements PoliticsDepartAdapter.AdapterOnitemClick
            ,PoliticsClassAdapter.textClick
{
    private PoliticsDepartViewModel viewModel;
    private RecyclerView recyclerView;
    private PoliticsDepartAdapter mAdapter;

    private RecyclerView list_class;
    private PoliticsClassAdapter classAdapter;

    private ImageView image_left;
    private SearchView searchView;

    private List<PoliticsDeaprtNewBean> mList = new ArrayList<>();
    private List<PoliticsDepartCateBean> list_cate = new ArrayList<>();
    private List<PoliticsDeaprtNewBean> list_short = new ArrayList<>();

    private SmartRefreshLayout smartRefreshLayout;
    private LoadService loadService;
    /**
     * Cached user, refreshed on every onResume; null sends the form branch of the item click to
     * login.
     */
    private UserEntity userEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politics_department_aty);
        // Injection runs before the views and data are set up, so the TYPE extra is already in
        // type when clicks are handled.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(com.belbevik.core.R.color.white)
                .statusBarDarkFont(true, .2f)
                .init();
        initView();
        initData();
    }

    private void initView() {

        searchView = findViewById(R.id.politics_depart_search_view);
        searchView.setFocusable(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any text change hides the category list and empties newSearchList; the
                // department list itself is not filtered here.
                onSearchKeywordSearched(newText);
                return false;
            }
        });

        image_left = findViewById(R.id.politics_depart_search_back);
        image_left.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        list_class = findViewById(R.id.politics_depart_class);
        list_class.setLayoutManager(new LinearLayoutManager(PoliticsDepartmentAty.this));
        classAdapter = new PoliticsClassAdapter(R.layout.politics_depart_class,PoliticsDepartmentAty.this);
        list_class.setAdapter(classAdapter);

        smartRefreshLayout = findViewById(R.id.politics_depart_smart);
        recyclerView = findViewById(R.id.politics_depart_recyclerview);


        recyclerView.setLayoutManager(new LinearLayoutManager(PoliticsDepartmentAty.this));
        mAdapter = new PoliticsDepartAdapter(R.layout.politics_depart_item, PoliticsDepartmentAty.this, PoliticsDepartmentAty.this);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both gestures only end their animation and neither requests data, so the list
                // changes only when a category is selected.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        loadService = LoadSir.getDefault().register(smartRefreshLayout);
    }

    private void initData() {
        viewModel = getAtyScopeVM(PoliticsDepartViewModel.class);

        viewModel.mDepartCateData.observe(this, list -> {

            // Content is shown on every emission; a null or empty category list leaves both panes
            // unchanged.
            loadService.showSuccess();
            if (list != null && list.size() > 0) {
                list_cate.clear();
                list_cate.addAll(list);
                classAdapter.setNewInstance(list_cate);
                // The first category's id is turned into a string by concatenation, e.g. 7 becomes
                // "7", and its departments are requested.
                setRecyclerShow(list_cate.get(0).getId() + "");
            }

        });
        viewModel.mDepartData.observe(this, list -> {

            // Unlike the categories, a null or empty department list keeps the previous category's
            // departments on screen.
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
                mAdapter.setNewInstance(mList);
                mAdapter.notifyDataSetChanged();
            }

        });
        setClassShow();
    }

    private void setClassShow() {
        viewModel.requestPoliticsDepartCate();
    }

    private void setRecyclerShow(String id) {
        viewModel.requestPoliticsdeparts(id);
    }

    ArrayList<PoliticsDepartBean> newSearchList = new ArrayList<>();

    private void onSearchKeywordSearched(String formatKeyword) {
        list_class.setVisibility(View.GONE);
        newSearchList.clear();
    }

    /**
     * When true, a tapped department is handed back to the caller instead of being opened.
     */
    boolean IwillCome = false;

    @Override
    public void AdapterOnitemClick(PoliticsDeaprtNewBean item) {
        // The caller receives TYPE "govAsk" and the department as BEAN with RESULT_OK, and this
        // screen closes.
        if (IwillCome) {
            Intent intent = new Intent();
            intent.putExtra("TYPE", "govAsk");
            intent.putExtra("BEAN", item);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Any launch without TYPE "govask_form", including one with no TYPE at all, treats a
            // tap as browsing: departments whose getOpenGovStatus() is 1 open their detail by id,
            // and others only show a short toast.
            if (TextUtils.isEmpty(type) || !"govask_form".equals(type)) {
                if (item.getOpenGovStatus() == 1) {
                    AtyIntent.to("ospsdetail", item.getId() + "");
                } else {
                    ToastUtils.showShort("暂未开通!");
                }
            } else {
                // Form mode needs a user: the department goes to the question form with TYPE
                // "govAsk" and the current mold, and this screen closes; a guest is sent to login
                // and this screen stays open.
                if(userEntity != null){
                    ARouter.getInstance().build("/askpoliticsiwill/PoliticsIWillAty").withString("TYPE","govAsk").withString("MOLD", mold).withParcelable("BEAN",item).navigation();
                    finish();
                } else {
                    AtyIntent.to("login");
                }

            }
        }
    }

    @Override
    public void textClick(int position) {
        // The id is converted to a string the same way as for the first category; the position
        // must lie within list_cate.
        setRecyclerShow(list_cate.get(position).getId() + "");
    }

    /**
     * Passed as MOLD to the question form; nothing in this class changes it from "0".
     */
    String mold = "0";
    @Autowired(name = "TYPE")
    String type;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so after returning from the login screen the form branch sees
        // the new user.
        userEntity = BaseApp.getInstance().getUserEntity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the floating window each time this screen leaves the foreground.
        FloatWindowView.newInstance(this).close();
    }
}
