/*
 * Gives typed access to the views of the activity_dynamic_detail layout. Among them are a banner,
 * a video player with a volume icon inside a RelativeLayout, a comment box with send text, a list
 * inside a SmartRefreshLayout, and like and praise icons with their counters. A subclass locates
 * the views in the inflated tree and passes them to the protected constructor, which sets each
 * once as a public final field. Static inflate and bind overloads route to ViewDataBinding with
 * R.layout.activity_dynamic_detail; the shorter ones add DataBindingUtil's default component.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.scriptkilluser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

/**
 * Deprecation warnings are silenced because the public factories call the deprecated component
 * overloads.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * ivLike1 through ivLike6 and ivLikemore are separate fields rather than a collection, so code
   * that fills them must address each one by name.
   */
  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivLike3;

  @NonNull
  public final ImageView ivLike4;

  @NonNull
  public final ImageView ivLike5;

  @NonNull
  public final ImageView ivLike6;

  @NonNull
  public final ImageView ivLikemore;

  @NonNull
  public final ImageView ivMore;

  /**
   * ivPraise and ivPraise2, llPraise and llPraise2, and tvPraiseNum and tvPraiseNum2 are separate
   * views, so updating one view of a pair leaves the other unchanged.
   */
  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivPraise2;

  @NonNull
  public final ImageView ivVolum;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llPraise2;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvPraiseNum2;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  /**
   * Parameters are in alphabetical order of field name, which is also the assignment order below.
   * A subclass must pass its located views in exactly this order, and a new view needs a field, a
   * parameter in its alphabetical place and a matching argument.
   */
  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, EditText etComment, ImageView ivBack, ImageView ivHead,
      ImageView ivLike1, ImageView ivLike2, ImageView ivLike3, ImageView ivLike4, ImageView ivLike5,
      ImageView ivLike6, ImageView ivLikemore, ImageView ivMore, ImageView ivPraise,
      ImageView ivPraise2, ImageView ivVolum, LinearLayout llPraise, LinearLayout llPraise2,
      LinearLayout llRoot, RelativeLayout rlVideo, RecyclerView rv, SmartRefreshLayout sm,
      TextView tvCommentNum, TextView tvConcern, TextView tvContent, TextView tvNickname,
      TextView tvPraiseNum, TextView tvPraiseNum2, TextView tvSend, TextView tvTime,
      TextView tvTitle, StandardGSYVideoPlayer videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivLike3 = ivLike3;
    this.ivLike4 = ivLike4;
    this.ivLike5 = ivLike5;
    this.ivLike6 = ivLike6;
    this.ivLikemore = ivLikemore;
    this.ivMore = ivMore;
    this.ivPraise = ivPraise;
    this.ivPraise2 = ivPraise2;
    this.ivVolum = ivVolum;
    this.llPraise = llPraise;
    this.llPraise2 = llPraise2;
    this.llRoot = llRoot;
    this.rlVideo = rlVideo;
    this.rv = rv;
    this.sm = sm;
    this.tvCommentNum = tvCommentNum;
    this.tvConcern = tvConcern;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPraiseNum = tvPraiseNum;
    this.tvPraiseNum2 = tvPraiseNum2;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * Inflates without a parent, so the caller must attach binding.getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. The binding is returned either
   * way, so the caller can reach the views in both cases.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_dynamic_detail; the library's result is cast to this
   * type.
   */
  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
