/*
 * Wraps a plain Dialog that shows a spinning image. The constructor inflates the layout and
 * prepares an endlessly repeating rotation without starting it. show starts the rotation together
 * with the dialog, and either this class's dismiss or the layout detaching from its window cancels
 * it.
 */
package app.lamp3;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import oms.mmc.liba_md.R;

public class LoadingDialog {

	public Dialog dialog;
    public ObjectAnimator rotateAnimator;

    public LoadingDialog(Context context) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dramevex_loading_layout, null);
        dialog = new Dialog(context, R.style.DrameVexWaitDialog);
        dialog.setContentView(layoutView);
        ImageView loadingIV = layoutView.findViewById(R.id.loading_circle_iv);
        startRotation(loadingIV);
        // A back press or outside tap closes the dialog without going through this class's
        // dismiss. The infinite animator is therefore also stopped when the layout detaches.
        layoutView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (rotateAnimator != null) {
                    rotateAnimator.cancel();
                }
            }
        });
	}

	public final void startRotation(ImageView rotationIV) {
        // One full turn from 0 to 360 degrees every 1500 ms. The identity interpolator keeps the
        // speed constant, so the repeats join without easing.
        rotateAnimator = ObjectAnimator.ofFloat(rotationIV, "Rotation", 0, 360).setDuration(1500);
        rotateAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float x) {
                return x;
            }
        });
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
	}

	public void dismiss() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
		if (dialog != null) {
			dialog.dismiss();
		}
	}

    /**
     * setAnyCancelable sets both back-press and outside-tap cancelling. setCancelable below
     * changes only the cancelable flag and leaves the outside-tap setting as it was.
     */
    public void setAnyCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void setCancelable(boolean cancelable){
        if(dialog != null){
            dialog.setCancelable(cancelable);
        }
    }

	/**
	 * The animator starts before the dialog shows. Showing again after a dismiss restarts the
	 * rotation from 0 degrees.
	 */
	public void show() {
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }
		if (dialog != null) {
			dialog.show();
		}
	}

}
