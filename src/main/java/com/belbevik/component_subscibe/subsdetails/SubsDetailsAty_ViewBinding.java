/*
 * Binds the views of the SubsDetailsAty screen to the activity's fields and wires its click
 * handlers; unbind undoes all of it. The constructor looks up each id under a source view and
 * stores the result in the activity. It attaches debounced click listeners to seven views that
 * forward to activity methods. Those seven views are also kept in private fields, so unbind can
 * detach their listeners after the activity's own fields are nulled. Construction comes first, and
 * unbind may run once per instance: a second call finds target null and throws.
 */
package com.belbevik.component_subscibe.subsdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belbevik.component_subscibe.R;
import com.belbevik.core.view.CommentTextView;
import com.belbevik.core.view.IndicatorsView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubsDetailsAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SubsDetailsAty target;

  /**
   * One private copy is kept for each click-bound view so unbind can remove its listener. Both
   * tv_subscribe and subs_subscribe lead to addSub.
   */
  private View viewTvSubscribe;

  private View viewImgBack;

  private View viewImgShare;

  private View viewImgLeft;

  private View viewImgRight;

  private View viewPoliticsJourRelease;

  private View viewSubsSubscribe;

  /**
   * Searches from the window's decor view, so every id below must already be in the activity's
   * content. Calling this before the layout is set makes the first required lookup fail.
   */
  public SubsDetailsAty_ViewBinding(SubsDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubsDetailsAty_ViewBinding(final SubsDetailsAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view is not
    // of the given class. The message names the field from the description string, so a layout
    // that drops or retypes a view fails here at bind time.
    target.subsIndicator = Utils.findRequiredViewAsType(source, R.id.subs_indicator, "field 'subsIndicator'", MagicIndicator.class);
    target.subsVp = Utils.findRequiredViewAsType(source, R.id.subs_vp, "field 'subsVp'", ViewPager2.class);
    target.subsDetailAppbar = Utils.findRequiredViewAsType(source, R.id.subs_detail_appbar, "field 'subsDetailAppbar'", AppBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A click-bound view is found once as a plain View and then cast for the activity field. That
    // same object is saved in viewTvSubscribe and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'addSub'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    viewTvSubscribe = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a fast double tap reaches addSub once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSub();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'toFinish'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'share'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // img_left is wired to share, the same handler as img_share. img_right below is wired to
    // toFinish, the same handler as img_back.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'share'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'toFinish'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish();
      }
    });
    target.subsAvatar = Utils.findRequiredViewAsType(source, R.id.subs_avatar, "field 'subsAvatar'", ImageView.class);
    // The field politics_release is filled from the id politics_jour_release, and clicks on it go
    // to toPoliticsIwill.
    view = Utils.findRequiredView(source, R.id.politics_jour_release, "field 'politics_release' and method 'toPoliticsIwill'");
    target.politics_release = Utils.castView(view, R.id.politics_jour_release, "field 'politics_release'", ImageView.class);
    viewPoliticsJourRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPoliticsIwill();
      }
    });
    target.subsName = Utils.findRequiredViewAsType(source, R.id.subs_name, "field 'subsName'", TextView.class);
    target.subsEvaluate = Utils.findRequiredViewAsType(source, R.id.subs_evaluate, "field 'subsEvaluate'", TextView.class);
    // subs_subscribe is a second entry point to addSub, alongside tv_subscribe.
    view = Utils.findRequiredView(source, R.id.subs_subscribe, "field 'subsSubscribe' and method 'addSub'");
    target.subsSubscribe = Utils.castView(view, R.id.subs_subscribe, "field 'subsSubscribe'", TextView.class);
    viewSubsSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSub();
      }
    });
    target.subsFance = Utils.findRequiredViewAsType(source, R.id.subs_fance, "field 'subsFance'", TextView.class);
    target.subsAsk = Utils.findRequiredViewAsType(source, R.id.subs_ask, "field 'subsAsk'", TextView.class);
    target.subsAction = Utils.findRequiredViewAsType(source, R.id.subs_action, "field 'subsAction'", TextView.class);
    target.subsLive = Utils.findRequiredViewAsType(source, R.id.subs_live, "field 'subsLive'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // These three fields require the core module's CommentTextView, so a plain TextView at any of
    // these ids fails the type check.
    target.subsAuthentication = Utils.findRequiredViewAsType(source, R.id.subs_authentication, "field 'subsAuthentication'", CommentTextView.class);
    target.subsIntroduce = Utils.findRequiredViewAsType(source, R.id.subs_introduce, "field 'subsIntroduce'", CommentTextView.class);
    target.subs_ip = Utils.findRequiredViewAsType(source, R.id.subs_ip, "field 'subs_ip'", CommentTextView.class);
    // subs_vp2 is a second ViewPager2, separate from subs_vp, and subs_line_ind must be the core
    // IndicatorsView.
    target.subsVp2 = Utils.findRequiredViewAsType(source, R.id.subs_vp2, "field 'subsVp2'", ViewPager2.class);
    target.subsLineInd = Utils.findRequiredViewAsType(source, R.id.subs_line_ind, "field 'subsLineInd'", IndicatorsView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else is cleared. That way the
    // check above makes a repeated call throw instead of running the clearing again.
    SubsDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding the view tree after unbinding.
    target.subsIndicator = null;
    target.subsVp = null;
    target.subsDetailAppbar = null;
    target.tvName = null;
    target.tvSubscribe = null;
    target.ivAvatar = null;
    target.imgBack = null;
    target.imgShare = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.subsAvatar = null;
    target.politics_release = null;
    target.subsName = null;
    target.subsEvaluate = null;
    target.subsSubscribe = null;
    target.subsFance = null;
    target.subsAsk = null;
    target.subsAction = null;
    target.subsLive = null;
    target.llTop = null;
    target.subsAuthentication = null;
    target.subsIntroduce = null;
    target.subs_ip = null;
    target.subsVp2 = null;
    target.subsLineInd = null;

    // Listeners are removed through the private copies because the activity's fields were just
    // nulled. Each anonymous listener holds the activity, so leaving one attached would keep the
    // activity reachable from its view.
    viewTvSubscribe.setOnClickListener(null);
    viewTvSubscribe = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewPoliticsJourRelease.setOnClickListener(null);
    viewPoliticsJourRelease = null;
    viewSubsSubscribe.setOnClickListener(null);
    viewSubsSubscribe = null;
  }
}
