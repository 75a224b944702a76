/*
 * Binds the SubsDetailsNewAty screen's views to the activity's fields and routes clicks on seven
 * of them to activity methods; unbind reverses the work. The constructor resolves each id under a
 * source view, checks its class and assigns it. For click targets, it keeps the found view in a
 * private field and attaches a debounced listener. unbind nulls the activity fields, then detaches
 * the listeners through the private copies, so it needs a prior construction and may run only
 * once.
 */
package com.belbevik.component_subscibe.subsdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belbevik.component_subscibe.R;
import com.belbevik.core.view.CommentTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubsDetailsNewAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which makes a second unbind throw.
   */
  private SubsDetailsNewAty target;

  /**
   * Private handles to the seven clickable views. They outlive the activity's fields during unbind
   * so the listeners can still be cleared.
   */
  private View viewTvSubscribe;

  private View viewImgBack;

  private View viewImgShare;

  private View viewImgLeft;

  private View viewImgRight;

  private View viewPoliticsJourRelease;

  private View viewSubsSubscribe;

  /**
   * Resolves ids against the window's decor view. The content layout must therefore already be
   * set, or the first required lookup throws.
   */
  public SubsDetailsNewAty_ViewBinding(SubsDetailsNewAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubsDetailsNewAty_ViewBinding(final SubsDetailsNewAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has a different class. Layout mismatches therefore surface as soon as binding runs.
    target.subsIndicator = Utils.findRequiredViewAsType(source, R.id.subs_indicator, "field 'subsIndicator'", MagicIndicator.class);
    target.subsVp = Utils.findRequiredViewAsType(source, R.id.subs_vp, "field 'subsVp'", ViewPager2.class);
    target.subsDetailAppbar = Utils.findRequiredViewAsType(source, R.id.subs_detail_appbar, "field 'subsDetailAppbar'", AppBarLayout.class);
    // The container at subs_detail_coordinatorLayou must be a CoordinatorLayout, and it is bound
    // in addition to the AppBarLayout above.
    target.subsDetailCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.subs_detail_coordinatorLayou, "field 'subsDetailCoordinatorLayout'", CoordinatorLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Click-bound views are looked up as plain View, cast for the field, and then the same object
    // gets the listener and is remembered in the private field.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'addSub'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    viewTvSubscribe = view;
    // Debounced clicks: a tap arriving before the main thread has handled the previous click is
    // ignored, so rapid taps call addSub once.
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
    // Both img_left and img_share call share, while img_right and img_back both call toFinish.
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
    // The id politics_jour_release fills the field politics_release, and a click calls
    // toPoliticsIwill.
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
    // subs_subscribe also calls addSub, giving two views that subscribe.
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
    // subs_detail_rv must be a RelativeLayout for this check to pass.
    target.subsDetailRv = Utils.findRequiredViewAsType(source, R.id.subs_detail_rv, "field 'subsDetailRv'", RelativeLayout.class);
    // These three must be the core module's CommentTextView, not a plain TextView.
    target.subsAuthentication = Utils.findRequiredViewAsType(source, R.id.subs_authentication, "field 'subsAuthentication'", CommentTextView.class);
    target.subsIntroduce = Utils.findRequiredViewAsType(source, R.id.subs_introduce, "field 'subsIntroduce'", CommentTextView.class);
    target.subs_ip = Utils.findRequiredViewAsType(source, R.id.subs_ip, "field 'subs_ip'", CommentTextView.class);
    // middle_rv and bottom_rv must both be RecyclerView instances. No listeners are attached to
    // them here.
    target.middleRv = Utils.findRequiredViewAsType(source, R.id.middle_rv, "field 'middleRv'", RecyclerView.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared first, so the null check catches a second call
    // before any field is touched.
    SubsDetailsNewAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled, releasing its references into the view
    // hierarchy.
    target.subsIndicator = null;
    target.subsVp = null;
    target.subsDetailAppbar = null;
    target.subsDetailCoordinatorLayout = null;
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
    target.subsDetailRv = null;
    target.subsAuthentication = null;
    target.subsIntroduce = null;
    target.subs_ip = null;
    target.middleRv = null;
    target.bottomRv = null;

    // Each listener is an anonymous class holding the activity. It is detached through the private
    // copy, because the activity's own field is already null.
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
