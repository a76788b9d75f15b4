// Stand-in for ColorDialog's cn.refactor.lib.colordialog.ColorDialog: a dialog with a title, a
// text and two buttons, each of which calls its listener with the dialog.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a plain vertical layout of title, text and two text buttons in code, without the coloured
 * header, content image or animation that the ColorDialog library offers through setColor,
 * setContentImage and setAnimationEnable.
 */
public class ColorDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;

    public ColorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding / 2);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, padding, 0, padding);
        layout.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        negativeButton = newButton(context, padding);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(ColorDialog.this);
                }
            }
        });
        buttons.addView(negativeButton);
        positiveButton = newButton(context, padding);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(ColorDialog.this);
                }
            }
        });
        buttons.addView(positiveButton);
        layout.addView(buttons);

        setContentView(layout);
    }

    private static TextView newButton(Context context, int padding) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setClickable(true);
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public ColorDialog setContentText(CharSequence text) {
        contentView.setText(text);
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        positiveButton.setText(text);
        positiveListener = listener;
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        negativeButton.setText(text);
        negativeListener = listener;
        return this;
    }

    public CharSequence getNegativeText() {
        return negativeButton.getText();
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
