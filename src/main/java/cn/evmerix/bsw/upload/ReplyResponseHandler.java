/*
 * Handles the callbacks for one ReplyImageUploader request. onStart shows a spinner dialog stored
 * on the owner, and onFinish cancels it. A failure maps the library's error text to one of three
 * string-resource toasts. A success broadcasts the server's reply text as the image id within the
 * app's package.
 */
package cn.evmerix.bsw.upload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.evmerix.bsw.R;

class ReplyResponseHandler extends AsyncHttpResponseHandler {
    final ReplyImageUploader owner;
    ReplyResponseHandler(ReplyImageUploader uploader){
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
        owner.progressDialog = new ProgressDialog(owner.context);
        owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        owner.progressDialog.setMessage("正在上传中！");
        owner.progressDialog.setIndeterminate(false);
        // Cancelable, so the user can dismiss the spinner; dismissing it does not stop the upload.
        owner.progressDialog.setCancelable(true);
        owner.progressDialog.show();
        super.onStart();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.v("BswImageUpload", content);
        // The server reports failure in the body. A successful HTTP reply ending in fail, for
        // example upload_fail, gets an error toast and no broadcast.
        if (content.endsWith("fail")) {
            ToastUtil.showToast("图片上传失败，请重试", owner.context);
        } else {
            // Reply uploads send action com.reply with the key img_id. Other uploads send
            // com.publish.tip with img_id2, so each receiver must read its matching key.
            if(owner.isReply){
                Intent intent = new Intent();
                intent.setAction("com.reply");
                intent.putExtra("img_id", content);
                intent.setPackage(owner.context.getPackageName());
                owner.context.sendBroadcast(intent);
            }else{
                Intent intent = new Intent();
                intent.setAction("com.publish.tip");
                intent.putExtra("img_id2", content);
                intent.setPackage(owner.context.getPackageName());
                owner.context.sendBroadcast(intent);
            }
        }
    }
}
