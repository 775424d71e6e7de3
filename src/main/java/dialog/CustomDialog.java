package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the given theme and content layout; callers show it and then look up its views.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
