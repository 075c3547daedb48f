package com.prilevex.operations;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.prilevex.AppContext;
import com.prilevex.AppEventDispatcher;

/**
 * 从图库选择图片的操作
 */
public class SelectImageOperation extends ImageOperationBase {
    private static final long serialVersionUID = 1541968915025299922L;

    @Override
    public void onActivityResult(Intent data, int resultCode) {
        // With no intent data there is no result, and onResult is never called.
        if (data == null)
            return;

        Uri selectedImage = data.getData();
        // Queries the media provider for the DATA column of the chosen image and reads the file
        // path from the first row. No cursor, row or column gives no result, as no data does.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = AppContext.getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor == null)
            return;
        String filePath = null;
        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst() && columnIndex >= 0)
                filePath = cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
        if (filePath != null)
            onResult(filePath);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        // ACTION_PICK on the external image content URI opens a picker over the device's images.
        return intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 发送事件
     * @param filePath 文件路径
     */
    @Override
    protected void sendAppEvent(String filePath) {
        AppEventDispatcher.dispatchAppPickPhoto(filePath);
    }
}
