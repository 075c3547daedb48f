package com.prilevex.dialog;

/**
 * 列表对话框和下拉菜单的监听器
 */
public interface ItemsDialogListener {
	/**
	 * 选中了一项
	 * @param position 位置
	 * @param item 数据集中的该项
	 */
	void onItemSelected(int position, Object item);

	/**
	 * 没有选择就关闭（取消按钮、返回键或点击外部）
	 */
	void onCancelled();
}
