/*
 * Wraps Android dialogs for one Context: a single progress dialog, either a spinner or a
 * horizontal percentage bar, plus alert dialogs that report button presses and cancels to an
 * OnConfirmDialogListener along with a caller-chosen request code. Each progress method posts its
 * work to a Handler, so background threads can show, update and dismiss the dialog. The posted
 * runnables run in posting order and share the mProgressDialog slot. The confirm dialogs are built
 * and shown directly on the calling thread.
 */
package net.zalralia.library.dialogs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

public class CommonDialogWrapper {

	private Context mContext;

	/**
	 * Created with no Looper argument, so it is bound to the Looper of the thread that runs the
	 * constructor; that thread must have one, and all posted dialog work runs on it.
	 */
	private Handler mHandler;

	/**
	 * Holds the one progress dialog the show methods create. It is null before the first show and
	 * after a dismiss, and a later show replaces the reference without dismissing the earlier
	 * dialog.
	 */
	protected ProgressDialog mProgressDialog;

	public CommonDialogWrapper(Context context) {
		mContext = context;
		mHandler = new Handler();
	}

	public void showProgressDialog(final String title, final String message, final boolean cancelable) {
		mHandler.post(new Runnable() {

			@Override
			public void run() {

				try {
					// Shows an indeterminate spinner; when cancelable is true the user can close
					// it with the back key, which leaves this reference set.
					mProgressDialog = ProgressDialog.show(mContext, title, message, true, cancelable);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}
	
	public void showPercentageProgressDialog(final String message, final boolean cancelable) {
		mHandler.post(new Runnable() {

			@Override
			public void run() {

				try {
					mProgressDialog = new ProgressDialog(mContext);
					mProgressDialog.setMessage(message);
					// The horizontal style draws a bar whose default maximum is 100, so a
					// percentage passed to setPercentageProgressDialog maps straight onto it.
					mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					mProgressDialog.setCancelable(cancelable);
					
					mProgressDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}
	
	public void setPercentageProgressDialog(final int percentage) {
		mHandler.post(new Runnable() {

			@Override
			public void run() {

				try {
					// This runs after any show posted earlier, so a call made right after
					// showPercentageProgressDialog updates the new dialog; with no dialog at all
					// the call does nothing.
					if(mProgressDialog != null)
						mProgressDialog.setProgress(percentage);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}
	
	public void setProgressDialogText(final String title, final String message) {
		mHandler.post(new Runnable() {

			@Override
			public void run() {

				try {
					if(title != null)
						mProgressDialog.setTitle(title);
					
					if(message != null)
						mProgressDialog.setMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}

	public boolean isProgressDialogShowing() {
		// Reads the field directly instead of going through the Handler, so a show that is posted
		// but has not yet run still reports false.
		return mProgressDialog != null ? mProgressDialog.isShowing() : false;
	}

	public void dismissProgressDialog() {
		mHandler.post(new Runnable() {

			@Override
			public void run() {

				try {
					// Only a showing dialog is dismissed and cleared; one the user already
					// cancelled keeps its reference.
					if (isProgressDialogShowing()) {
						mProgressDialog.dismiss();
						mProgressDialog = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}

	public void showConfirmDialog(String title, String msg, String textPositive, String textNegative,
			String textNeutral, final int requestCode, boolean isCancelable,
			final OnConfirmDialogListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
			.setMessage(msg)
			.setCancelable(isCancelable);
		
		// A null or empty title leaves the title unset, and a null button label leaves that button
		// out.
		if (title != null && !title.equals("")) {
			builder.setTitle(title);
		}
		if (textPositive != null) {
			builder.setPositiveButton(textPositive, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (listener != null) {
						// The listener is called before the dialog closes; dismissing does not
						// fire the cancel listener, so a click produces only onDialogClicked.
						listener.onDialogClicked(requestCode,
								OnConfirmDialogListener.RESULT_POSITIVE);
					}
					dialog.dismiss();
				}

			});
		}
		if (textNegative != null) {
			builder.setNegativeButton(textNegative, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (listener != null) {
						listener.onDialogClicked(requestCode,
								OnConfirmDialogListener.RESULT_NEGATIVE);
					}
					dialog.dismiss();
				}

			});
		}
		if (textNeutral != null) {
			builder.setNeutralButton(textNeutral, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (listener != null) {
						listener.onDialogClicked(requestCode,
								OnConfirmDialogListener.RESULT_NEUTRAL);
					}
					dialog.dismiss();
				}

			});
		}
		// Fires for cancels such as the back key, which need isCancelable true; the listener then
		// gets onDialogCanceled with the request code instead of a result code.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				if (listener != null) {
					listener.onDialogCanceled(requestCode);
				}
			}

		});
		builder.create().show();
	}

	public void showCustomConfirmDialog(int layoutResId, String textPositive, String textNegative,
			String textNeutral, final int requestCode, boolean isCancelable,
			final OnConfirmDialogListener listener) {
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		// Inflated without a parent, so the layout supplies the whole body; no title or message is
		// set on this dialog.
		View view = layoutInflater.inflate(layoutResId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
			.setView(view)
			.setCancelable(isCancelable);
		if (textPositive != null) {
			builder.setPositiveButton(textPositive, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (listener != null) {
						listener.onDialogClicked(requestCode,
								OnConfirmDialogListener.RESULT_POSITIVE);
					}
					dialog.dismiss();
				}

			});
		}
		if (textNegative != null) {
			builder.setNegativeButton(textNegative, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (listener != null) {
						listener.onDialogClicked(requestCode,
								OnConfirmDialogListener.RESULT_NEGATIVE);
					}
					dialog.dismiss();
				}

			});
		}
		if (textNeutral != null) {
			builder.setNeutralButton(textNeutral, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (listener != null) {
						listener.onDialogClicked(requestCode,
								OnConfirmDialogListener.RESULT_NEUTRAL);
					}
					dialog.dismiss();
				}

			});
		}
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				if (listener != null) {
					listener.onDialogCanceled(requestCode);
				}
			}

		});
		builder.create().show();
	}

	/**
	 * Both callbacks receive the requestCode given to the show call, so one listener can tell
	 * several dialogs apart.
	 */
	public interface OnConfirmDialogListener {

		public static final int RESULT_POSITIVE = 1;

		public static final int RESULT_NEGATIVE = -1;

		public static final int RESULT_NEUTRAL = 0;

		public void onDialogClicked(int rqCode, int result);

		public void onDialogCanceled(int rqCode);
	}

}
