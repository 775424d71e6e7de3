package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalix.joyofo.R;

/**
 * Loading dialogs. create/createLoadingDialog only build the dialog; show/showDialog and
 * dismiss/dismissDialog accept null and dialogs in either state.
 */
public class DialogUtils {

    /**
     * A loading dialog (R.layout.dialog_loading) showing msg, cancelable by back, not by an
     * outside touch.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        if (tipTextView != null) {
            tipTextView.setText(msg);
        }
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    public static Dialog create(Context context, String msg) {
        return createLoadingDialog(context, msg);
    }

    /**
     * Shows the dialog unless it is null, already showing, or its activity is finishing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = findActivity(dialog.getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void show(Dialog dialog) {
        showDialog(dialog);
    }

    /**
     * Dismisses the dialog if it is showing; null is ignored.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already detached, e.g. after a rotation.
        }
    }

    public static void dismiss(Dialog dialog) {
        dismissDialog(dialog);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
