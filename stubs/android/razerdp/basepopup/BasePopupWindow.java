// Stand-in for BasePopup's razerdp.basepopup.BasePopupWindow: a popup over the whole screen whose
// content comes from the subclass's onCreateContentView(), placed by the popup gravity on a dim
// background; tapping the background closes it. Built on Android's PopupWindow.
package razerdp.basepopup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int DIM_COLOR = 0x88000000;

    private final Context context;
    private final View contentView;
    private final FrameLayout.LayoutParams contentParams;
    private final FrameLayout background;
    private final PopupWindow popupWindow;

    /**
     * The content is made here, so it exists before a subclass's field initialisers and
     * constructor body run.
     */
    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        // Taps on the content itself must not reach the background and close the popup.
        contentView.setClickable(true);
        contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        background = new FrameLayout(context);
        background.setBackgroundColor(DIM_COLOR);
        background.addView(contentView, contentParams);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow = new PopupWindow(background, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setPopupGravity(int gravity) {
        contentParams.gravity = gravity;
        contentView.setLayoutParams(contentParams);
    }

    /**
     * A drawable resource shown behind the content; 0 for none (no dimming).
     */
    public void setBackground(int drawableId) {
        if (drawableId == 0) {
            background.setBackground(null);
        } else {
            background.setBackgroundResource(drawableId);
        }
    }

    public void showPopupWindow(View anchor) {
        popupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
