package widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.veldalix.joyofo.R;

/**
 * A guide step: inflates its layout below the highlighted view, centred on it; the layout's
 * tv_next button fires the OnNextClickListener.
 */
public class GuideLayout implements Component {

    public interface OnNextClickListener {
        void onNextClick();
    }

    private final int layoutRes;
    private OnNextClickListener onNextClickListener;

    public GuideLayout(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * May be set after the guide is shown: the button reads it when clicked.
     */
    public void setOnNextClickListener(OnNextClickListener listener) {
        this.onNextClickListener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(layoutRes, null);
        View next = view.findViewById(R.id.tv_next);
        if (next != null) {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNextClickListener != null) {
                        onNextClickListener.onNextClick();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
