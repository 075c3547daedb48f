/*
 * Builds AlertDialogs and plain Dialogs for DialogQueue to show, on the current activity or, when
 * none is current, the application context. Every button and cancel path goes through an Outcome,
 * which first asks DialogQueue to close its dialog and then calls the listener. create() gives
 * each Outcome its dialog, so that link exists only after builder.create(). Button sets are the
 * int codes CANCEL, OK, OK_CANCEL and YES_NO, and any other value adds no buttons. Item dialogs
 * and the dropdown report a position and the item at it; content dialogs report confirm or cancel.
 */
package com.prilevex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilevex.AppContext;
import com.prilevex.R;

import java.util.ArrayList;

/**
 * 创建各种对话框（显示在当前 Activity 上），由 DialogQueue 显示。
 */
public class DialogFactory {
	// DialogLib's button sets.
	private static final int CANCEL = 1;
	private static final int OK = 2;
	private static final int OK_CANCEL = 3;
	private static final int YES_NO = 4;

	/**
	 * Prefers the current activity so the dialog belongs to its window, and falls back to the
	 * application context.
	 */
	private static Context context() {
		Activity activity = AppContext.getCurrentActivity();
		return activity != null ? activity : AppContext.getContext();
	}

	/**
	 * String.valueOf turns a null item into "null", and labels keep the items' positions, which
	 * listeners use to index back into items.
	 */
	private static String[] labels(ArrayList<?> items) {
		String[] labels = new String[items.size()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = String.valueOf(items.get(i));
		return labels;
	}

	/**
	 * A View is used as it is; anything else becomes a TextView of its toString(), with null shown
	 * as empty text.
	 */
	private static View contentView(Context context, Object content) {
		if (content instanceof View)
			return (View) content;
		TextView textView = new TextView(context);
		textView.setText(content == null ? "" : content.toString());
		return textView;
	}

	/**
	 * 按钮组：确定/是为 positive，取消/否为 negative。
	 */
	private static void setButtons(AlertDialog.Builder builder, int buttons,
			DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
		if (buttons == OK || buttons == OK_CANCEL)
			builder.setPositiveButton(R.string.dialog_ok, positive);
		if (buttons == CANCEL || buttons == OK_CANCEL)
			builder.setNegativeButton(R.string.cancel, negative);
		if (buttons == YES_NO) {
			builder.setPositiveButton(R.string.dialog_yes, positive);
			builder.setNegativeButton(R.string.dialog_no, negative);
		}
	}

	/**
	 * 对话框的一个结果：先把对话框从队列中关掉，再通知监听器。
	 */
	private static abstract class Outcome implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
		/**
		 * close() is called with this field, so it has to be set before any click or cancel can
		 * fire.
		 */
		Dialog dialog;

		abstract void run(int which);

		@Override
		public void onClick(DialogInterface d, int which) {
			// Closing first means the queue has already moved on, possibly to the next dialog, by
			// the time the listener runs.
			DialogQueue.getInstance().close(dialog);
			run(which);
		}

		@Override
		public void onCancel(DialogInterface d) {
			DialogQueue.getInstance().close(dialog);
			// -1 is never an item index, so the run() in createItemsDialog keeps the checked index
			// instead of overwriting it.
			run(-1);
		}
	}

	private static Outcome confirmed(final ContentDialogListener listener) {
		return new Outcome() {
			@Override
			void run(int which) {
				if (listener != null)
					listener.onConfirmed();
			}
		};
	}

	private static Outcome cancelled(final ContentDialogListener listener) {
		return new Outcome() {
			@Override
			void run(int which) {
				if (listener != null)
					listener.onCancelled();
			}
		};
	}

	private static Outcome cancelled(final ItemsDialogListener listener) {
		return new Outcome() {
			@Override
			void run(int which) {
				if (listener != null)
					listener.onCancelled();
			}
		};
	}

	/**
	 * The Outcomes were registered on the builder before a Dialog existed, so they get the dialog
	 * only after it is built.
	 */
	private static Dialog create(AlertDialog.Builder builder, Outcome... outcomes) {
		Dialog dialog = builder.create();
		for (Outcome outcome : outcomes)
			outcome.dialog = dialog;
		return dialog;
	}

	/**
	 * 列表对话框。没有确定/是按钮时点一项就选中并关闭；有时先勾选一项，确定/是才选中（未勾选算取消）。
	 */
	public static Dialog createItemsDialog(String title, final ArrayList<?> items, int buttons,
			final ItemsDialogListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context()).setTitle(title);
		// Single-element array so the anonymous listeners can update the checked index; -1 means
		// nothing is checked.
		final int[] checked = { -1 };
		Outcome selected = new Outcome() {
			@Override
			void run(int which) {
				// Only a tap in the plain list gives which >= 0; button codes are negative and
				// leave the index from the single-choice list.
				if (which >= 0)
					checked[0] = which;
				if (listener == null)
					return;
				// Example: with OK_CANCEL, checking item 2 and pressing OK calls onItemSelected(2,
				// items.get(2)); pressing OK with nothing checked calls onCancelled.
				if (checked[0] >= 0)
					listener.onItemSelected(checked[0], items.get(checked[0]));
				else
					listener.onCancelled();
			}
		};
		Outcome cancelled = cancelled(listener);
		// With a confirming button, a tap only records the choice; otherwise the tap itself is the
		// selection and goes straight to selected.
		if (buttons == OK || buttons == OK_CANCEL || buttons == YES_NO) {
			builder.setSingleChoiceItems(labels(items), -1, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					checked[0] = which;
				}
			});
		} else {
			builder.setItems(labels(items), selected);
		}
		setButtons(builder, buttons, selected, cancelled);
		builder.setOnCancelListener(cancelled);
		return create(builder, selected, cancelled);
	}

	/**
	 * 内容对话框：content 是 View 时显示该视图，否则显示其文字。
	 */
	public static Dialog createContentDialog(String title, Object content, int buttons,
			ContentDialogListener listener) {
		Context context = context();
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
		if (content instanceof View)
			builder.setView((View) content);
		else
			builder.setMessage(content == null ? "" : content.toString());
		Outcome confirmed = confirmed(listener), cancelled = cancelled(listener);
		setButtons(builder, buttons, confirmed, cancelled);
		builder.setOnCancelListener(cancelled);
		return create(builder, confirmed, cancelled);
	}

	/**
	 * 等待框：转圈加内容。没有按钮时不能用返回键关闭，只能由 closeDialog 关闭。
	 */
	public static Dialog createContentProgressDialog(String title, Object content, int buttons,
			ContentDialogListener listener) {
		// Views are built with builder.getContext(), so they take the dialog's themed context.
		AlertDialog.Builder builder = new AlertDialog.Builder(context()).setTitle(title).setCancelable(buttons != 0);
		Context context = builder.getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// 16 dp converted to pixels: 32 px on a screen of density 2.0.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		layout.addView(contentView(context, content));
		builder.setView(layout);
		Outcome confirmed = confirmed(listener), cancelled = cancelled(listener);
		setButtons(builder, buttons, confirmed, cancelled);
		builder.setOnCancelListener(cancelled);
		return create(builder, confirmed, cancelled);
	}

	/**
	 * 下拉菜单：显示在 belowView 下方，与它同宽，selectedItem 为勾选项；点外部或返回键取消。
	 */
	public static Dialog createDropdownMenu(View belowView, final ArrayList<?> items, Object selectedItem,
			final ItemsDialogListener listener) {
		final Dialog dialog = new Dialog(context());
		Context context = dialog.getContext();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice,
				labels(items)));
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// indexOf compares with equals; a selectedItem that is not in items leaves nothing
		// checked.
		int selected = items.indexOf(selectedItem);
		if (selected >= 0)
			listView.setItemChecked(selected, true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Item taps are not routed through an Outcome, so this listener closes the dialog
				// itself.
				DialogQueue.getInstance().close(dialog);
				if (listener != null)
					listener.onItemSelected(position, items.get(position));
			}
		});
		dialog.setContentView(listView);
		dialog.setCanceledOnTouchOutside(true);
		Outcome cancelled = cancelled(listener);
		cancelled.dialog = dialog;
		dialog.setOnCancelListener(cancelled);
		int[] location = new int[2];
		belowView.getLocationOnScreen(location);
		Window window = dialog.getWindow();
		// With TOP|LEFT, x and y are offsets from the top left. A view at (40, 200) that is 60 px
		// high puts the menu at (40, 260).
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = location[0];
		params.y = location[1] + belowView.getHeight();
		// A width of 0, as on a view not yet laid out, falls back to WRAP_CONTENT.
		params.width = belowView.getWidth() > 0 ? belowView.getWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		return dialog;
	}

	/**
	 * 内容覆盖层：无标题、透明背景，按给定的宽、高（像素，或 -1 填满、-2 自适应）和对齐方式显示内容。
	 * 有监听器时返回键关闭并调用 onCancelled；没有时只能由 closeDialog 关闭。
	 */
	public static Dialog createContentOverlay(Object content, int width, int height, int gravity,
			ContentDialogListener listener) {
		Context context = context();
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(contentView(context, content));
		dialog.setCancelable(listener != null);
		Outcome cancelled = cancelled(listener);
		cancelled.dialog = dialog;
		dialog.setOnCancelListener(cancelled);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setLayout(width, height);
		window.setGravity(gravity);
		return dialog;
	}
}
