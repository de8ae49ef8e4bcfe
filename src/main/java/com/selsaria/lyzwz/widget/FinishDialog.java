/*
 * Builds a small, rounded, white dialog entirely in code, without a layout resource, holding a
 * message and one text button. Both ways out, tapping the button or cancelling, only write true
 * into the hide LiveData that the caller passes in. The button does not close the dialog itself,
 * so the owner must observe hide and close it.
 */
package com.selsaria.lyzwz.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

/**
 * Tells that recognition has finished. "确定" and cancelling set hide to true; the screen observes
 * it to hide this dialog and reset its controls.
 */
public class FinishDialog extends Dialog {

    public FinishDialog(Context context, MutableLiveData<Boolean> hide) {
        super(context);
        // Pixel sizes are the density times the dp value; for example, 24 dp on a density-2 screen
        // is 48 px, and the int casts truncate.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding((int) (24 * dp), (int) (24 * dp), (int) (24 * dp), (int) (16 * dp));
        // Works together with the transparent window background set below; without it, the default
        // dialog frame would show behind the rounded corners.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * dp);
        layout.setBackground(background);

        TextView tvMsg = new TextView(context);
        tvMsg.setText("识别完成");
        tvMsg.setTextSize(17);
        tvMsg.setTextColor(Color.parseColor("#222222"));
        layout.addView(tvMsg);

        TextView tvOk = new TextView(context);
        tvOk.setText("确定");
        tvOk.setTextSize(15);
        tvOk.setTextColor(Color.parseColor("#4578FF"));
        tvOk.setPadding((int) (24 * dp), (int) (16 * dp), (int) (24 * dp), (int) (4 * dp));
        // Does not dismiss; only whoever observes hide closes the dialog.
        tvOk.setOnClickListener(v -> hide.setValue(true));
        layout.addView(tvOk);

        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back or touching outside cancels the dialog, which Dialog dismisses on its own; hide is
        // set as well so the screen still resets its controls.
        setOnCancelListener(d -> hide.setValue(true));
    }
}
