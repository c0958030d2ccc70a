/*
 * Handles the callbacks for one ImageUploader request. onStart shows a spinner dialog stored on
 * the owner, and onFinish cancels it. A failure maps the library's error text to one of three
 * string-resource toasts. A success broadcasts the server's reply text, within the app's package,
 * to a receiver chosen by the owner's uploadType.
 */
package cn.evmerix.bsw.upload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.evmerix.bsw.R;

class UploadResponseHandler extends AsyncHttpResponseHandler {
    final ImageUploader owner;
    UploadResponseHandler(ImageUploader uploader){
        owner = uploader;
    }
    @Override
    public void onFailure(Throwable error, String content) {
        Log.v("BswImageUpload",String.valueOf(content));
        // Matching is on exact text. equals on the literal returns false for a null content, so
        // null falls through to the generic no-response message.
        if ("socket time out".equals(content)) {
            ToastUtil.showResourceToast(R.string.net_socket_time_out,
                    owner.context);
        } else if ("can't resolve host".equals(content)) {
            ToastUtil.showResourceToast(R.string.net_no_connection,
                    owner.context);
        } else {
            ToastUtil.showResourceToast(R.string.net_no_response,
                    owner.context);
        }
        super.onFailure(error, content);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Cancels the dialog that onStart created for this request, so onStart must have run
        // first.
        owner.progressDialog.cancel();
    }

    @Override
    public void onStart() {
        // Each request makes its own dialog and stores it on the owner, replacing any earlier one.
        owner.progressDialog = new ProgressDialog(owner.context);
        owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        owner.progressDialog.setMessage("正在上传中！");
        owner.progressDialog.setIndeterminate(false);
        owner.progressDialog.setCancelable(true);
        owner.progressDialog.show();
        super.onStart();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.v("BswImageUpload",content);
        // The server reports failure in the body. A successful HTTP reply ending in fail gets an
        // error toast and no broadcast.
        if(content.endsWith("fail")){
            ToastUtil.showToast("图片上传失败，请重试", owner.context);
        }else{
	    // The five checks are independent ifs on one value, so at most one fires. Any uploadType
	    // outside 1 to 5 sends nothing. Types 1 and 2 send com.deal.publish.reply with img_id and
	    // an id extra of 1 or 2, the same intent MultipartUploader sends.
	    if(owner.uploadType == 1){
            Intent intent = new Intent();
            intent.setAction("com.deal.publish.reply");
            intent.putExtra("img_id", content);
            intent.putExtra("id", "1");
            intent.setPackage(owner.context.getPackageName());
            owner.context.sendBroadcast(intent);
	        }
        // Type 2 differs from type 1 only in its id extra.
        if(owner.uploadType == 2){
            Intent intent = new Intent();
            intent.setAction("com.deal.publish.reply");
            intent.putExtra("img_id", content);
            intent.putExtra("id", "2");
            intent.setPackage(owner.context.getPackageName());
            owner.context.sendBroadcast(intent);
        }
        // Type 3 sends com.deal.reply with img_id and no id extra.
        if(owner.uploadType == 3){
            Intent intent = new Intent();
            intent.setAction("com.deal.reply");
            intent.putExtra("img_id", content);
            intent.setPackage(owner.context.getPackageName());
            owner.context.sendBroadcast(intent);
        }
        // Type 4 uses com.deal.publish.reply but puts the image id under img_id2 with no id extra,
        // so a receiver reading img_id gets null.
        if(owner.uploadType == 4){
            Intent intent = new Intent();
            intent.setAction("com.deal.publish.reply");
            intent.putExtra("img_id2", content);
            intent.setPackage(owner.context.getPackageName());
            owner.context.sendBroadcast(intent);
        }
        // Type 5 sends the same intent as type 3.
        if(owner.uploadType == 5){
            Intent intent = new Intent();
            intent.setAction("com.deal.reply");
            intent.putExtra("img_id", content);
            intent.setPackage(owner.context.getPackageName());
            owner.context.sendBroadcast(intent);
        }
        }
    }
}
