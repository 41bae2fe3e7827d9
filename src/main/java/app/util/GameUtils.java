/*
 * Static helpers: icon resource tables, a runtime permission check, one Realm configuration per
 * database file, a VIP flag kept in SharedPreferences through SPUtils, looping scale and
 * translation animations, a VIP dialog and an ad id JSON string. Every Realm builder pairs schema
 * version 0 with CardSortMigration and differs only in file name, so each database lives in its
 * own file. isVip and setVip share the "isVip" preference key.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.dramevio.qws.bkj.R;

import com.blankj.utilcode.util.SPUtils;
import app.data.CardSortMigration;
import app.listener.OnConfirmListener;

import per.goweii.anylayer.AnyLayer;

import io.realm.RealmConfiguration;

public class GameUtils {

    /**
     * Twelve level icon resources ordered from ic_level_one to ic_level_twelve, so index 0 holds
     * the first.
     */
    public static int[] levelIcons = new int[]{
            R.mipmap.ic_level_one
            , R.mipmap.ic_level_two
            , R.mipmap.ic_level_three
            , R.mipmap.ic_level_four
            , R.mipmap.ic_level_five
            , R.mipmap.ic_level_six
            , R.mipmap.ic_level_seven
            , R.mipmap.ic_level_eight
            , R.mipmap.ic_level_nine
            , R.mipmap.ic_level_ten
            , R.mipmap.ic_level_eleven
            , R.mipmap.ic_level_twelve

    };

    /**
     * Six group icon resources in the order listed.
     */
    public static int[] groupIcons = new int[]{
            R.mipmap.ic_group_latter
            , R.mipmap.ic_group_number
            , R.mipmap.ic_group_turn_over
            , R.mipmap.ic_group_sudoku
            , R.mipmap.ic_group_bumper
            , R.mipmap.ic_group_different
    };



    /**
     * Returns false at the first permission not granted and true when all are granted; an empty
     * array yields true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Configuration for bumper.realm. The six builders below repeat the same steps with another
     * file name, so a schema change means raising the version in all seven and handling it in
     * CardSortMigration.
     */
    public static RealmConfiguration buildBumperConfig() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(0L);
        configBuilder.migration(new CardSortMigration());
        configBuilder.name("bumper.realm");
        return configBuilder.build();
    }

    public static RealmConfiguration buildCardSortConfig() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(0L);
        configBuilder.migration(new CardSortMigration());
        configBuilder.name("card_sort.realm");
        return configBuilder.build();
    }

    public static RealmConfiguration buildFindDifferentConfig() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(0L);
        configBuilder.migration(new CardSortMigration());
        configBuilder.name("find_different.realm");
        return configBuilder.build();
    }

    public static RealmConfiguration buildRecognizeLatterConfig() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(0L);
        configBuilder.migration(new CardSortMigration());
        configBuilder.name("recognize_latter.realm");
        return configBuilder.build();
    }

    public static RealmConfiguration buildRecognizeNumberConfig() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(0L);
        configBuilder.migration(new CardSortMigration());
        configBuilder.name("recognize_number.realm");
        return configBuilder.build();
    }

    public static RealmConfiguration buildSudokuConfig() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(0L);
        configBuilder.migration(new CardSortMigration());
        configBuilder.name("sudoku.realm");
        return configBuilder.build();
    }

    public static RealmConfiguration buildTurnOverConfig() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(0L);
        configBuilder.migration(new CardSortMigration());
        configBuilder.name("turn_over.realm");
        return configBuilder.build();
    }


    /**
     * While BFYMethod reports review state this returns true without reading the stored flag;
     * otherwise it returns the stored flag, or false if the flag was never set.
     */
    public static boolean isVip() {
        if (BFYMethod.isReviewState()){
            return true;
        }else {
            return SPUtils.getInstance().getBoolean("isVip", false);
        }
    }

    /**
     * Stores the flag that isVip reads; while review state is on, the stored value has no effect.
     */
    public static void setVip(boolean isVip) {
        SPUtils.getInstance().put("isVip", isVip);
    }


    /**
     * 游戏美化动画
     */
    public static void pulse(final View view) {
        // Pulses the view between 80% and 110% of its size.
        startScalePulse(view, 0.8f, 1.1f);
    }

    /**
     * Both axes scale together from start to end and back, forever, so the view keeps its aspect
     * ratio throughout.
     */
    public static void startScalePulse(final View view, float start, float end) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", start, end);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", start, end);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        // The set's duration overrides each child's own, so each half-cycle lasts 800 ms and a
        // full in-and-out pulse lasts 1600 ms.
        animatorSet.setDuration(800);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * Same looping pattern, but for translation: 1000 ms per half-cycle, with the X and Y offsets
     * running together.
     */
    public static void startTranslateLoop(final View view, float startX, float endX, float startY, float endY) {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        translateX.setRepeatCount(ValueAnimator.INFINITE);
        translateX.setRepeatMode(ValueAnimator.REVERSE);
        translateY.setRepeatCount(ValueAnimator.INFINITE);
        translateY.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateX, translateY);
        set.setDuration(1000);
        set.start();
    }

    /**
     * Shows the VIP dialog modally. Outside touches and the back key do not close it, so the
     * tvBeginUse click registered below is the way out provided here.
     */
    public static void showVipDialog(Context context, OnConfirmListener listener) {
        AnyLayer dialogBuilder = AnyLayer.with(context);
        dialogBuilder.contentView(R.layout.dialog_vip_pro);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnClickKeyBack(false);
        dialogBuilder.backgroundColorRes(R.color.bg_90000);
        // The dialog is dismissed before the listener runs; with a null listener the click only
        // dismisses it.
        dialogBuilder.onClick((dialog, view) -> {
                    dialog.dismiss();
                    if (listener == null) {
                        return;
                    }
                    listener.onConfirm();
                }, R.id.tvBeginUse);
        dialogBuilder.show();
    }


    /**
     * Returns a fixed JSON object string with the keys gdt_id and tt_id.
     */
    public static String getAdIdsJson() {
        return "{\"gdt_id\":\"YOUR_GDT_APP_ID\",\"tt_id\":\"YOUR_TT_APP_ID\"}";
    }
}
