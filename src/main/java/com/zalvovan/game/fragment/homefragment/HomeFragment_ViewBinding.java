/*
 * Binds the views of the fragment's layout to the fields of a HomeFragment and later releases
 * them, using ButterKnife's Unbinder contract. The constructor takes the fragment and a root view,
 * looks up each child by resource id and stores it in the matching fragment field. unbind() nulls
 * those same fields and the held fragment, so the fragment no longer holds any view from that
 * layout. The two must run in that order, and unbind() only once per instance: a second call
 * throws.
 */
package com.zalvovan.game.fragment.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvovan.game.R;
import com.zalvovan.game.view.RunnTextView;
import com.youth.banner.Banner;

/**
 * Holds the one fragment it filled in so that unbind() knows whose fields to clear; it works on
 * the fragment's fields directly, so those fields must be visible from this package.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs, then null; unbind() uses that null as its
   * "already cleared" marker.
   */
  private HomeFragment target;

  /**
   * Every lookup searches under source, so source must be the inflated root that contains all the
   * ids below; one absent id or one view of the wrong class stops the constructor with an
   * exception, and the fields set before that point stay set.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class,
    // throwing if the view is missing or of another type; the quoted field name appears only in
    // that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field name and the id differ here: lin_mRootView receives the view with id re_mRootView,
    // and it must be a RelativeLayout, so renaming either side means updating this line.
    target.lin_mRootView = Utils.findRequiredViewAsType(source, R.id.re_mRootView, "field 'lin_mRootView'", RelativeLayout.class);
    target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.tv_total_revenues = Utils.findRequiredViewAsType(source, R.id.tv_total_revenues, "field 'tv_total_revenues'", TextView.class);
    target.tv_today_earnings = Utils.findRequiredViewAsType(source, R.id.tv_today_earnings, "field 'tv_today_earnings'", TextView.class);
    target.tv_yesterday_earnings = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_earnings, "field 'tv_yesterday_earnings'", TextView.class);
    target.image_excitation = Utils.findRequiredViewAsType(source, R.id.image_excitation, "field 'image_excitation'", ImageView.class);
    target.image_doubt = Utils.findRequiredViewAsType(source, R.id.image_doubt, "field 'image_doubt'", ImageView.class);
    target.lin_daily_task = Utils.findRequiredViewAsType(source, R.id.lin_daily_task, "field 'lin_daily_task'", LinearLayout.class);
    target.image_advertising = Utils.findRequiredViewAsType(source, R.id.image_advertising, "field 'image_advertising'", ImageView.class);
    // Cast to RunnTextView, not a plain TextView, so the layout must declare that exact custom
    // class at tv_balance or the lookup throws.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", RunnTextView.class);
    // Eight LottieAnimationView fields are bound here in a fixed sequence; the eight ImageView
    // fields further down follow the same name stems in the same sequence.
    target.lottie_mao = Utils.findRequiredViewAsType(source, R.id.lottie_mao, "field 'lottie_mao'", LottieAnimationView.class);
    target.lottie_mian_yang = Utils.findRequiredViewAsType(source, R.id.lottie_mian_yang, "field 'lottie_mian_yang'", LottieAnimationView.class);
    target.lottie_ci_wei = Utils.findRequiredViewAsType(source, R.id.lottie_ci_wei, "field 'lottie_ci_wei'", LottieAnimationView.class);
    target.lottie_fen_zhu = Utils.findRequiredViewAsType(source, R.id.lottie_fen_zhu, "field 'lottie_fen_zhu'", LottieAnimationView.class);
    target.lottie_yang_tuo = Utils.findRequiredViewAsType(source, R.id.lottie_yang_tuo, "field 'lottie_yang_tuo'", LottieAnimationView.class);
    target.lottie_li_mao = Utils.findRequiredViewAsType(source, R.id.lottie_li_mao, "field 'lottie_li_mao'", LottieAnimationView.class);
    target.lottie_nai_niu = Utils.findRequiredViewAsType(source, R.id.lottie_nai_niu, "field 'lottie_nai_niu'", LottieAnimationView.class);
    target.lottie_tu_zi = Utils.findRequiredViewAsType(source, R.id.lottie_tu_zi, "field 'lottie_tu_zi'", LottieAnimationView.class);
    // Note the stem image_miam_yang differs from lottie_mian_yang; both the field and the id use
    // that spelling, so they match each other.
    target.image_mao = Utils.findRequiredViewAsType(source, R.id.image_mao, "field 'image_mao'", ImageView.class);
    target.image_miam_yang = Utils.findRequiredViewAsType(source, R.id.image_miam_yang, "field 'image_miam_yang'", ImageView.class);
    target.image_ci_wei = Utils.findRequiredViewAsType(source, R.id.image_ci_wei, "field 'image_ci_wei'", ImageView.class);
    target.image_fen_zhu = Utils.findRequiredViewAsType(source, R.id.image_fen_zhu, "field 'image_fen_zhu'", ImageView.class);
    target.image_yang_tuo = Utils.findRequiredViewAsType(source, R.id.image_yang_tuo, "field 'image_yang_tuo'", ImageView.class);
    target.image_li_mao = Utils.findRequiredViewAsType(source, R.id.image_li_mao, "field 'image_li_mao'", ImageView.class);
    target.image_nai_niu = Utils.findRequiredViewAsType(source, R.id.image_nai_niu, "field 'image_nai_niu'", ImageView.class);
    target.image_tu_zi = Utils.findRequiredViewAsType(source, R.id.image_tu_zi, "field 'image_tu_zi'", ImageView.class);
    // rl_store and rl_schedule are each a RelativeLayout bound alongside its own
    // LottieAnimationView (lottie_store, lottie_schedule).
    target.rl_store = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rl_store'", RelativeLayout.class);
    target.lottie_store = Utils.findRequiredViewAsType(source, R.id.lottie_store, "field 'lottie_store'", LottieAnimationView.class);
    target.rl_schedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule, "field 'rl_schedule'", RelativeLayout.class);
    target.lottie_schedule = Utils.findRequiredViewAsType(source, R.id.lottie_schedule, "field 'lottie_schedule'", LottieAnimationView.class);
    // These two text views sit outside the taskViews list below; tv_task_name_income_8 is a
    // separate id from tv_task_name_8.
    target.tv_task_income_3 = Utils.findRequiredViewAsType(source, R.id.tv_task_income_3, "field 'tv_task_income_3'", TextView.class);
    target.tv_task_name_income_8 = Utils.findRequiredViewAsType(source, R.id.tv_task_name_income_8, "field 'tv_task_name_income_8'", TextView.class);
    // The RecyclerView fields are bound here only; adapters and layout managers are not set in
    // this class.
    target.today_top_recycler_view = Utils.findRequiredViewAsType(source, R.id.today_top_recycler_view, "field 'today_top_recycler_view'", RecyclerView.class);
    target.most_today_recycler_view = Utils.findRequiredViewAsType(source, R.id.most_today_recycler_view, "field 'most_today_recycler_view'", RecyclerView.class);
    target.lin_today_top = Utils.findRequiredViewAsType(source, R.id.lin_today_top, "field 'lin_today_top'", LinearLayout.class);
    target.lin_most_today = Utils.findRequiredViewAsType(source, R.id.lin_most_today, "field 'lin_most_today'", LinearLayout.class);
    target.seven_days_top_recycler_view = Utils.findRequiredViewAsType(source, R.id.seven_days_top_recycler_view, "field 'seven_days_top_recycler_view'", RecyclerView.class);
    target.seven_days_make_recycler_view = Utils.findRequiredViewAsType(source, R.id.seven_days_make_recycler_view, "field 'seven_days_make_recycler_view'", RecyclerView.class);
    // The Banner field is filled from the id home_banner, so the layout id and the field name
    // differ.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.image_start_matching = Utils.findRequiredViewAsType(source, R.id.image_start_matching, "field 'image_start_matching'", ImageView.class);
    target.lin_seven_days_top = Utils.findRequiredViewAsType(source, R.id.lin_seven_days_top, "field 'lin_seven_days_top'", LinearLayout.class);
    target.lin_seven_days_make_money = Utils.findRequiredViewAsType(source, R.id.lin_seven_days_make_money, "field 'lin_seven_days_make_money'", LinearLayout.class);
    target.day_recycler_view = Utils.findRequiredViewAsType(source, R.id.day_recycler_view, "field 'day_recycler_view'", RecyclerView.class);
    target.month_recycler_view = Utils.findRequiredViewAsType(source, R.id.month_recycler_view, "field 'month_recycler_view'", RecyclerView.class);
    target.recycler_view_mobile_game = Utils.findRequiredViewAsType(source, R.id.recycler_view_mobile_game, "field 'recycler_view_mobile_game'", RecyclerView.class);
    target.lin_mobile_game = Utils.findRequiredViewAsType(source, R.id.lin_mobile_game, "field 'lin_mobile_game'", LinearLayout.class);
    target.recycler_view_casual_game = Utils.findRequiredViewAsType(source, R.id.recycler_view_casual_game, "field 'recycler_view_casual_game'", RecyclerView.class);
    target.lin_casual_game = Utils.findRequiredViewAsType(source, R.id.lin_casual_game, "field 'lin_casual_game'", LinearLayout.class);
    target.recycler_view_application_game = Utils.findRequiredViewAsType(source, R.id.recycler_view_application_game, "field 'recycler_view_application_game'", RecyclerView.class);
    target.lin_application_game = Utils.findRequiredViewAsType(source, R.id.lin_application_game, "field 'lin_application_game'", LinearLayout.class);
    target.red_envelope_recycler_view = Utils.findRequiredViewAsType(source, R.id.red_envelope_recycler_view, "field 'red_envelope_recycler_view'", RecyclerView.class);
    target.lin_excitation_advertising = Utils.findRequiredViewAsType(source, R.id.lin_excitation_advertising, "field 'lin_excitation_advertising'", LinearLayout.class);
    target.image_icon_video = Utils.findRequiredViewAsType(source, R.id.image_icon_video, "field 'image_icon_video'", ImageView.class);
    target.lin_video_text = Utils.findRequiredViewAsType(source, R.id.lin_video_text, "field 'lin_video_text'", LinearLayout.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    // The eight required lookups run first, then listFilteringNull drops nulls into a list; since
    // a required lookup throws instead of returning null, the list always holds eight views in id
    // order, e.g. tv_task_name_3 is at taskViews.get(2).
    target.taskViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_1, "field 'taskViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_2, "field 'taskViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_3, "field 'taskViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_4, "field 'taskViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_5, "field 'taskViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_6, "field 'taskViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_7, "field 'taskViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_name_8, "field 'taskViews'", TextView.class));
    // Same pattern for the task icons: image_task_icon_1 through image_task_icon_8 land at indexes
    // 0 to 7, so index i here lines up with index i in taskViews.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_1, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_2, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_3, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_4, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_5, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_6, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_7, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_icon_8, "field 'imageViews'", ImageView.class));
    // The status images form a third eight-entry list in the same order, so for one row the code
    // reads taskViews, imageViews and statusViews at the same index; adding a row means adding an
    // id to all three lists.
    target.statusViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image_task_status_1, "field 'statusViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_status_2, "field 'statusViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_status_3, "field 'statusViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_status_4, "field 'statusViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_status_5, "field 'statusViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_status_6, "field 'statusViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_status_7, "field 'statusViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_task_status_8, "field 'statusViews'", ImageView.class));
  }

  /**
   * Reverses the constructor: every field it assigned is set back to null, so the fragment no
   * longer keeps those views reachable.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call because target is already null by then; a caller must keep track of
    // whether it has unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held reference is cleared before the fields, so even if later lines fail this binder no
    // longer points at the fragment and a repeat call still reports "already cleared".
    this.target = null;

    // Each field assigned in the constructor is nulled in the same sequence; a field added to the
    // constructor needs a matching line here or that view stays reachable through the fragment.
    target.tv_title = null;
    target.lin_mRootView = null;
    target.view_flipper = null;
    target.tv_total_revenues = null;
    target.tv_today_earnings = null;
    target.tv_yesterday_earnings = null;
    target.image_excitation = null;
    target.image_doubt = null;
    target.lin_daily_task = null;
    target.image_advertising = null;
    target.tv_balance = null;
    target.lottie_mao = null;
    target.lottie_mian_yang = null;
    target.lottie_ci_wei = null;
    target.lottie_fen_zhu = null;
    target.lottie_yang_tuo = null;
    target.lottie_li_mao = null;
    target.lottie_nai_niu = null;
    target.lottie_tu_zi = null;
    target.image_mao = null;
    target.image_miam_yang = null;
    target.image_ci_wei = null;
    target.image_fen_zhu = null;
    target.image_yang_tuo = null;
    target.image_li_mao = null;
    target.image_nai_niu = null;
    target.image_tu_zi = null;
    target.rl_store = null;
    target.lottie_store = null;
    target.rl_schedule = null;
    target.lottie_schedule = null;
    target.tv_task_income_3 = null;
    target.tv_task_name_income_8 = null;
    target.today_top_recycler_view = null;
    target.most_today_recycler_view = null;
    target.lin_today_top = null;
    target.lin_most_today = null;
    target.seven_days_top_recycler_view = null;
    target.seven_days_make_recycler_view = null;
    target.banner = null;
    target.image_start_matching = null;
    target.lin_seven_days_top = null;
    target.lin_seven_days_make_money = null;
    target.day_recycler_view = null;
    target.month_recycler_view = null;
    target.recycler_view_mobile_game = null;
    target.lin_mobile_game = null;
    target.recycler_view_casual_game = null;
    target.lin_casual_game = null;
    target.recycler_view_application_game = null;
    target.lin_application_game = null;
    target.red_envelope_recycler_view = null;
    target.lin_excitation_advertising = null;
    target.image_icon_video = null;
    target.lin_video_text = null;
    target.tv_video_time = null;
    target.tv_video_num = null;
    // Only the list fields are dropped; the lists themselves and the views inside them are left
    // untouched.
    target.taskViews = null;
    target.imageViews = null;
    target.statusViews = null;
  }
}
