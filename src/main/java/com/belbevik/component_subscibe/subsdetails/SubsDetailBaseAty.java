/*
 * Shared base for account pages. init reads the account id, registers a load-state wrapper whose
 * retry calls load, wires the collapsing bar, subscribes to SubscribeModel, and calls load last.
 * The subclass's load fetches the account and passes it to show, which fills the header and tabs
 * and stores detail. The subscribe and share handlers and the state observer do nothing until
 * detail is set. Subscription results patch detail's fans and flag in place and redraw only the
 * subscribe buttons and the fan count.
 */
package com.belbevik.component_subscibe.subsdetails;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.component_subscibe.R;
import com.belbevik.component_subscibe.SubsDetail;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.fgm.FragmentPagerAdapter;
import com.belbevik.core.fgm.FrgBean;
import com.belbevik.core.indicator.IndicatorUtil;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.view.CommentTextView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * What both account pages share: the header, the tabs, and the subscribe, share, ask and close
 * handlers. The account id comes as the "param" extra; a failed load shows the error page, whose
 * tap loads again.
 */
public abstract class SubsDetailBaseAty extends BaseAty {

    MagicIndicator subsIndicator;
    ViewPager2 subsVp;
    AppBarLayout subsDetailAppbar;
    TextView tvName;
    TextView tvSubscribe;
    ImageView ivAvatar;
    ImageView imgBack;
    ImageView imgShare;
    ImageView imgLeft;
    ImageView imgRight;
    ImageView subsAvatar;
    ImageView politics_release;
    TextView subsName;
    TextView subsEvaluate;
    TextView subsSubscribe;
    TextView subsFance;
    TextView subsAsk;
    TextView subsAction;
    TextView subsLive;
    RelativeLayout llTop;
    CommentTextView subsAuthentication;
    CommentTextView subsIntroduce;
    CommentTextView subs_ip;

    /**
     * Account id from the launch intent; load requests with it and the question form receives it.
     */
    protected String id;
    /**
     * Null until the first successful show. addSub, share and the state observer all return early
     * while it is null.
     */
    protected SubsDetail detail;
    protected LoadService loadService;

    @Override
    protected void init() {
        super.init();
        id = getIntent().getStringExtra(AtyIntent.INTENT_PARAM);
        // The wrapper covers this activity's content, and tapping its error page calls load again.
        loadService = LoadSir.getDefault().register(this, v -> load());
        // collapsed, the bar shows the account and the back and share buttons; open, only close and share
        subsDetailAppbar.addOnOffsetChangedListener((bar, offset) ->
                showCompactBar(bar.getTotalScrollRange() > 0 && offset + bar.getTotalScrollRange() == 0));
        // The listener above counts the bar as collapsed only when offset equals minus the full
        // scroll range; for example, a range of 300 and an offset of -300. A range of 0 never
        // counts as collapsed. Until the first callback arrives, the open layout is shown.
        showCompactBar(false);
        getAtyScopeVM(SubscribeModel.class).stateData.observe(this, state -> {
            // A subscription result that arrives before the account is shown is dropped.
            if (detail == null) return;
            detail.setFans(state.getFans());
            detail.setIs_subscribe(state.getIs_subscribe());
            // Only the buttons and the fan count are redrawn; the rest of the header and the tabs
            // stay as they are.
            showSubscribe();
        });
        // Loading comes last, so the load wrapper and observers exist before any result can
        // arrive.
        load();
    }

    /** Asks for the account. */
    protected abstract void load();

    /** Shows the account, or the error page for null. */
    protected void show(SubsDetail detail) {
        if (detail == null) {
            loadService.showCallback(ErrorCallback.class);
            return;
        }
        // Switches from the loading or error page to the content before the fields are filled.
        loadService.showSuccess();
        // Stored before showSubscribe, which reads it.
        this.detail = detail;
        Glide.with(this).load(detail.getAvatar()).placeholder(R.drawable.avatar).into(subsAvatar);
        // The same avatar fills both the header image and the compact bar image.
        Glide.with(this).load(detail.getAvatar()).placeholder(R.drawable.avatar).into(ivAvatar);
        tvName.setText(detail.getName());
        subsName.setText(detail.getName());
        subsEvaluate.setText(detail.getEvaluate());
        subsAsk.setText(String.valueOf(detail.getAsks()));
        subsAction.setText(String.valueOf(detail.getActions()));
        subsLive.setText(String.valueOf(detail.getLives()));
        showLine(subsAuthentication, R.string.subs_authentication, detail.getAuthentication());
        showLine(subsIntroduce, R.string.subs_introduce, detail.getIntroduce());
        showLine(subs_ip, R.string.subs_ip, detail.getIp());
        showSubscribe();
        showTabs(detail.getCates());
    }

    private void showLine(CommentTextView line, int label, String text) {
        // An empty or null value hides the line. The text is still formatted into the label
        // resource either way.
        line.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        line.setText(getString(label, text));
    }

    private void showSubscribe() {
        // Only 1 counts as subscribed; any other value shows the subscribe label.
        boolean on = detail.getIs_subscribe() == 1;
        // The compact bar button and the header button are kept in the same state.
        for (TextView button : new TextView[]{tvSubscribe, subsSubscribe}) {
            button.setSelected(on);
            button.setText(on ? R.string.subs_subscribed : R.string.subs_subscribe);
        }
        subsFance.setText(String.valueOf(detail.getFans()));
    }

    /** One page per tab, chosen by its cate_type; no tabs hide the tab row and pager. */
    private void showTabs(List<SubsDetail.Cate> cates) {
        // With null or no tabs, the tab row and the pager are hidden and no adapter is built.
        boolean none = cates == null || cates.isEmpty();
        subsIndicator.setVisibility(none ? View.GONE : View.VISIBLE);
        subsVp.setVisibility(none ? View.GONE : View.VISIBLE);
        if (none) return;
        List<String> titles = new ArrayList<>();
        // Titles follow the order of cates, which is also the page order given to the adapter.
        for (SubsDetail.Cate cate : cates) titles.add(cate.getCatename());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this);
        // Each Cate is a FrgBean, so the tabs serve directly as page descriptions.
        adapter.setItems(new ArrayList<FrgBean>(cates));
        new IndicatorUtil(this)
                .setTitles(titles)
                .setIndicator(subsIndicator)
                .setViewPager(subsVp)
                .setAdapter(adapter)
                .showIndicator();
    }

    /**
     * The compact group and the open group always get opposite visibility.
     */
    private void showCompactBar(boolean collapsed) {
        int compact = collapsed ? View.VISIBLE : View.GONE;
        int open = collapsed ? View.GONE : View.VISIBLE;
        ivAvatar.setVisibility(compact);
        tvName.setVisibility(compact);
        tvSubscribe.setVisibility(compact);
        imgBack.setVisibility(compact);
        imgShare.setVisibility(compact);
        imgLeft.setVisibility(open);
        imgRight.setVisibility(open);
    }

    /** Follows or stops following the account; signed out, the login page opens instead. */
    void addSub() {
        if (detail == null) return;
        // Signed-out users are sent to login and no request is made.
        if (BaseApp.getInstance().getUserEntity() == null) {
            AtyIntent.to("login");
            return;
        }
        // Asks for the opposite of the current state: an is_subscribe of 1 sends false, anything
        // else sends true. The outcome comes back through the stateData observer set up in init.
        getAtyScopeVM(SubscribeModel.class).subscribe(detail.getId(), detail.getIs_subscribe() != 1);
    }

    void toFinish() {
        finish();
    }

    /** The system share sheet with the account's name and link. */
    void share() {
        if (detail == null) return;
        // The text is the name alone when share_url is empty, otherwise the name and the link
        // joined by one space.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, detail.getName())
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(detail.getShare_url())
                        ? detail.getName() : detail.getName() + " " + detail.getShare_url());
        startActivity(Intent.createChooser(send, getString(R.string.subs_share)));
    }

    /** The question form for this account; signed out, the login page. */
    void toPoliticsIwill() {
        // Uses the id from the launch extra rather than detail, so it does not depend on the
        // account having loaded.
        AtyIntent.to("govask_simple_form", id);
    }
}
