/*
 * Exposes native app features to JavaScript running in a WebView. Each @JavascriptInterface method
 * takes one argument, read either as a plain string through String.valueOf or as a JSONObject by
 * key, and either returns a string or acts: it starts an activity, edits shared preferences or the
 * clipboard, or shows or hides a loading dialog. The constructor reads the stored USERINFO JSON
 * once and builds good_handler, which turns a message's what code and HashMap obj into a
 * product-detail launch. Product opening runs openGood, then gotoGoodDetails, then getGoodsInfo,
 * whose GoodService callbacks post their result to good_handler. Several calls cast context to
 * Activity or BaseActivity, so those need an activity context.
 */
package com.by.yuquan.app.webview.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
import com.by.yuquan.app.component.model.Linked;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.myselft.setting.BindUnbindWxActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.bycc.player.MediaPlayerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Bridge methods report failure by returning an empty string or doing nothing, since almost every
 * body swallows its exceptions; the page gets no error signal.
 */
public class BaseObject {
    private Context context;
    /**
     * Built in the constructor without an explicit Looper, so it is bound to the constructing
     * thread's Looper; bridge calls arrive on a WebView background thread and use it to get back
     * to that thread.
     */
    private Handler good_handler;
    /**
     * Parsed once at construction, so profile changes saved later are not seen by receiveParams
     * until a new instance is created.
     */
    private JsonObject USERINFO;
    /**
     * Returned as-is by receiveParams("isShowBack"); stays "1" unless the host calls setIsShowBack
     * first.
     */
    private  String isShowBack="1";
    /**
     * Created lazily by the first isShowLoading call and reused after that, so repeated show/hide
     * calls act on one dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set to true as a side effect of the page asking for safeAreaTop or safeAreaTop1; nothing
     * resets it, and the host reads it through isFullSceen.
     */
    private  boolean fullSceen=false;

    public void setIsShowBack(String isShowBack) {
        this.isShowBack = isShowBack;
    }

    //    是否全屏
    public boolean isFullSceen() {
        return fullSceen;
    }

    public BaseObject(Context context) {
        this.context=context;
        // A missing USERINFO preference yields the default passed here, and Gson returns null for
        // empty input, in which case the user-field lookups in receiveParams throw and fall back
        // to an empty string.
        String json=String.valueOf(SharedPreferencesUtils.get(context,"USERINFO",""));
        USERINFO=new Gson().fromJson(json, JsonObject.class);
        good_handler= new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Codes 11, 12 and any unlisted code open the same detail activity; 21 and 31 each
                // open their own. The obj must be a HashMap or the cast throws.
                switch (msg.what){
                    case 11:
                    case 12:
                        if(msg.obj!=null && !TextUtils.isEmpty(String.valueOf(msg.obj))){
                            Intent intent=new Intent();
                            intent.setClass(context, ShopTaobaoInfoactivity.class);
                            intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(intent);
                        }
                        break;
                    case 21:
                        if(!TextUtils.isEmpty(String.valueOf(msg.obj))){
                            Intent intent=new Intent();
                            intent.setClass(context, ShopJingDongInfoactivity.class);
                            intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(intent);
                        }
                        break;
                    case 31:
                        if(!TextUtils.isEmpty(String.valueOf(msg.obj))){
                            Intent intent=new Intent();
                            intent.setClass(context, ShopPddInfoactivity.class);
                            intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(intent);
                        }
                        break;
                    default:
                        if(msg.obj!=null && !TextUtils.isEmpty(String.valueOf(msg.obj))){
                            Intent intent=new Intent();
                            intent.setClass(context, ShopTaobaoInfoactivity.class);
                            intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(intent);
                        }
                        break;

                }
                // Returning false does not consume the message; with no subclass override, nothing
                // else acts on it.
                return false;
            }
        });
    }
    //获取app版本
    @JavascriptInterface
    public String getVersion(Object object) {
        return AppUtils.getVerName(context);
    }
    //显示loading
    @JavascriptInterface
    public void isShowLoading(Object object) {
        // The argument must be a JSONObject with a "type" key; a missing key or a wrong type is
        // swallowed and nothing happens.
        JSONObject jsonObject=(JSONObject)object;
        try {
            String type=jsonObject.getString("type");
            if(loadingDialog==null){
                loadingDialog=new LoadingDialog(context, R.style.common_dialog);
            }
            // Only type "0" hides; any other value, such as "1", shows. Both are posted to
            // good_handler because dialogs must be touched on the thread that owns them, not on
            // the JavaScript bridge thread.
            if("0".equals(type)){
                good_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }else{
                good_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
            }
        } catch (Exception e) { }
    }
    //获取app传递过来的参数
    @JavascriptInterface
    public String receiveParams(Object object) {
        // Unrecognised keys fall through every branch and return this empty string.
        String data="";
        Log.i("TAG","========="+object);
        if("bizId".equals(String.valueOf(object))){
            data=String.valueOf(AppApplication.APPID);
        }else if("token".equals(String.valueOf(object))){
            data=String.valueOf(SharedPreferencesUtils.get(context, "TOKEN",""))     ;
        }else if("isMallUnderShop".equals(String.valueOf(object))){
            data="1";
        }else if("aliPay".equals(String.valueOf(object))){
            data="1";
        }else if("isMallShop".equals(String.valueOf(object))){
            data="1";
        }else if("mobile".equals(String.valueOf(object))){
            try {
                // Gson's string form of a JSON string keeps its quotes, so they are stripped. For
                // {"nickname":"Li"}, String.valueOf gives "\"Li\"" and the result is Li. The same
                // stripping applies to invite_code, uid and avatar below.
                String nackName=String.valueOf(USERINFO.get("nickname")).replace("\"","");
                data="";
                // A missing key or a JSON null gives the text "null": no nickname, no mobile.
                if(TextUtils.isEmpty(nackName) || "null".equals(nackName)){
                    String mobile=String.valueOf(USERINFO.get("mobile")).replace("\"","");
                    if(!TextUtils.isEmpty(mobile) && !"null".equals(mobile)){
                        data=mobile;
                    }
                }else{
                    data =nackName;
                }
            } catch (Exception e) {
                data="";
            }
        }else if("invite_code".equals(String.valueOf(object))){
            try {
                data=String.valueOf(USERINFO.get("invite_code")).replace("\"","");
            } catch (Exception e) {
                data="";
            }
        }else if("uid".equals(String.valueOf(object))){
            try {
                data=String.valueOf(USERINFO.get("uid")).replace("\"","");
            } catch (Exception e) {
                data="";
            }
        }else if("safeAreaTop".equals(String.valueOf(object))){
            fullSceen=true;
            // Throws ClassCastException if the hosting context is not a BaseActivity; this
            // exception is not caught here.
            int safeAreaTop=((BaseActivity)context).getStateBarHeight();
            // When the status-bar height is 0, a fixed 60 px is converted to dp instead, so the
            // page still reserves a top inset.
            if("0".equals(String.valueOf(safeAreaTop))||TextUtils.isEmpty(String.valueOf(safeAreaTop))){
                data=String.valueOf(ScreenTools.instance(context).px2dip(60));
            }else{
                data=String.valueOf(ScreenTools.instance(context).px2dip(safeAreaTop));
            }
        } else if("safeAreaTop1".equals(String.valueOf(object))){
            fullSceen=true;
            int safeAreaTop=((BaseActivity)context).getStateBarHeight();
            if("0".equals(String.valueOf(safeAreaTop))||TextUtils.isEmpty(String.valueOf(safeAreaTop))){
                data=String.valueOf(ScreenTools.instance(context).px2dip(60));
            }else{
                data=String.valueOf(ScreenTools.instance(context).px2dip(safeAreaTop));
            }
        }else if("safeAreaBottom".equals(String.valueOf(object))){
            data="0";
        }else if("appName".equals(String.valueOf(object))){
            data=context.getString(R.string.app_name);
        }else if("isShowBack".equals(String.valueOf(object))){
            data=isShowBack;
        } else if("appLogo".equals(String.valueOf(object))){
            // The logo is re-encoded as a PNG on every request; the quality value 100 is ignored
            // for PNG.
            Drawable drawable=context.getResources().getDrawable(R.mipmap.logo);
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bytes = bos.toByteArray();
            // Base64.DEFAULT inserts line breaks in long output, so the page receives a data URL
            // containing newlines.
            data = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
        } else if("avatar".equals(String.valueOf(object))){
            try {
                data=String.valueOf(USERINFO.get("avatar")).replace("\"","");
            } catch (Exception e) {
                data="";
            }
        }
        return data;
    }
    //关闭窗口
    @JavascriptInterface
    public void closeWin(Object object) {
        ((Activity)context).finish();
    }
    //返回首页
    @JavascriptInterface
    public void goHome(Object object) {
        ((Activity)context).finish();
        // The current activity is finished first; the new MainTabAcitivity gets the "gohome" extra
        // "/home" to pick its tab.
        Intent intent=new Intent(context, MainTabAcitivity.class);
        intent.putExtra("gohome","/home");
        context.startActivity(intent);
    }
    //设置数据
    @JavascriptInterface
    public void setPrefs(Object object) {
        // Both key and value are read as strings; if either is absent, nothing is stored.
        JSONObject jsonObject=(JSONObject)object;
        try {
            SharedPreferencesUtils.put(context, jsonObject.getString("key"),jsonObject.getString("value"));
        } catch (Exception e) {
        }
    }
    //获取数据
    @JavascriptInterface
    public String getPrefs(Object object) {
        String key="";
        JSONObject jsonObject=(JSONObject)object;
        try {
            key=jsonObject.getString("key");
        } catch (Exception e) {
        }
        // Stored values come back through String.valueOf, so a non-string value is returned as its
        // text form.
        return String.valueOf(SharedPreferencesUtils.get(context,key,""));
    }
    //删除数据
    @JavascriptInterface
    public void removePrefs(Object object) {
        String key="";
        JSONObject jsonObject=(JSONObject)object;
        try {
            key=jsonObject.getString("key");
        } catch (Exception e) {
        }
        // Removes the key even when the JSON lacked it and key kept its initial value.
        SharedPreferencesUtils.remove(context,key);
    }

    //复制
    @JavascriptInterface
    public void clipBoard(Object object) {
        try {
            String value=((JSONObject)object).getString("value");
            ClipboardManager myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("text", value);
            myClipboard.setPrimaryClip(myClip);
            // The toast is shown only after setPrimaryClip returns without throwing.
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     *跳转页面
     * 利用html下的路由页面跳转，如：/invite、/search，其余拼接到html地址后打开
     * @param object 规则  在html 下 路由里面
     */
    @JavascriptInterface
    public void  openWin(Object object) {
        try {
            // The argument is a route path, not a JSON object. Four paths map to native screens,
            // and "/invite" goes through ActivityManager with a Linked carrying its label and the
            // path as URL.
            if("/invite".equals(String.valueOf(object))){
                Linked linked=new Linked();
                linked.setLabel("邀请好友");
                linked.setUrl(String.valueOf(object));
                ActivityManager.getInstance().startActivity(context,linked);
            }else if("/search".equals(String.valueOf(object))){
                Intent intent=new Intent(context, HomeMainSearchActivity.class);
                context.startActivity(intent);
            }else if("/wxbind".equals(String.valueOf(object))){
                Intent intent=new Intent(context, BindUnbindWxActivity.class);
                context.startActivity(intent);
            }else if("/info".equals(String.valueOf(object))){
                Intent intent=new Intent(context, SettingMainActivity.class);
                context.startActivity(intent);
            }else{
                Intent intent=new Intent(context, AutoWebViewActivity1.class);
                // Any other path is appended to the HTML base URL. For "/order", the page loads
                // BASE_HTML_URL + "/order".
                intent.putExtra("url", Url.getInstance().BASE_HTML_URL+String.valueOf(object));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     *跳转页面
     * @param object 规则 (比如  type=web (没有标题) url=链接地址 （http/https) )
     */
    @JavascriptInterface
    public void open(Object object) {
        String type="";
        try {
            // A missing type leaves "", which selects the titled web view below.
            type=((JSONObject)object).getString("type");
        } catch (Exception e) {

        }
        try {
            String url=((JSONObject)object).getString("url");
            // JSONObject.getString turns a JSON null into the text "null", so both the empty and
            // the null case show the failure toast.
            if(TextUtils.isEmpty(url)||"null".equals(url)){
                Toast.makeText(context, "地址获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // The check matches "http" anywhere in the string, so only URLs without it, such as
            // "/a/b", get the Url.HTTP prefix.
            if(!url.contains("http")){
                url=Url.getInstance().HTTP+url;
            }
            // checkisTaobao starts its own activity for matching URLs; the generic web view opens
            // only when it returns false, so a URL is never opened twice.
            boolean isTaobao= checkisTaobao(url);
            if(!isTaobao){
                Intent  intent=new Intent();
                // "web" selects the web view without a title bar; every other type gets the titled
                // one.
                if("web".equals(type)){
                    intent.setClass(context, AutoWebViewActivity1.class);
                }else{
                    intent.setClass(context,AutoTitleWebViewActivity1.class);
                }
                intent.putExtra("url", url);
                context.startActivity(intent);

            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Needs both "title" and "url" in the JSON; if either is missing, getString throws and no
     * player opens.
     */
    @JavascriptInterface
    public void openVideo(Object object) {
      try {
          String title=((JSONObject)object).getString("title");
          String url=((JSONObject)object).getString("url");
          Intent intent=new Intent(context,MediaPlayerActivity.class);
          intent.putExtra("url",url);
          intent.putExtra("title",title);
          context.startActivity(intent);
      }catch (Exception e){

      }
    }

    //拨号
    @JavascriptInterface
    public void contactService(Object object){
        try {
            String number=((JSONObject)object).getString("number");
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills the dialer with the number and does not place the call.
            Uri data = Uri.parse("tel:" + number);
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    //商品详情
    @JavascriptInterface
    public void openGood(Object object) {
        // The JSON is converted to a HashMap. Its "type" must parse as an integer, or
        // Integer.valueOf throws out of this method.
        String json=((JSONObject) object).toString();
        HashMap<String, Object> good = (HashMap) JsonUtils.stringToJsonObject(json);
        int type=Integer.valueOf(String.valueOf(good.get("type")));
        String origin_id=String.valueOf(good.get("origin_id"));
        // Falls back to product_id when origin_id is absent or null. {"type":31,"product_id":"9"}
        // gives origin_id "9".
        if(TextUtils.isEmpty(origin_id)||"null".equals(origin_id)){
            origin_id=String.valueOf(good.get("product_id"));
        }
        gotoGoodDetails(context,type,origin_id);
    }
    //从相册中选择图片
    @JavascriptInterface
    public void getPicture(Object object) {

    }
    //开始相机拍照
    @JavascriptInterface
    public void getCamera(Object object) {

    }

    private  boolean checkisTaobao(String url){
        // The URL substring checks run in order; a match in the first branch stops the second from
        // being tested.
        boolean isTaobao=false;
        Intent intent=new Intent();
        if(url.contains("tmall")||url.contains("taobao")){
             isTaobao=true;
            intent.setClass(context, AutoTitleWebViewActivity1.class);
            intent.putExtra("url",url);
            context.startActivity(intent);
        }else if(url.contains("jd")){
            isTaobao=true;
            // Handing the URL to KaipuleUtils still counts as handled, so open does not also load
            // it in a web view.
            KaipuleUtils.getInstance(context).openUrlToApp(url);
        }
        return  isTaobao;
    }

    private void gotoGoodDetails(Context context, int type, String goodId) {
        HashMap<String, Object> good=new HashMap<String, Object>();
        // Only the id is put in the map, so the type-31 activity opens with nothing but origin_id.
        good.put("origin_id",goodId);
        Intent intent=new Intent();
        // Type 31 opens its detail screen at once; every other type first fetches the product and
        // reaches the screen through good_handler.
        switch (type){
            case 21:
                getGoodsInfo(type,goodId);
                break;
            case 31:
                intent.setClass(context, ShopPddInfoactivity.class);
                intent.putExtra("good", good);
                context.startActivity(intent);
                break;
            default:
                getGoodsInfo(type,goodId);
                break;
        }
    }

    private  void getGoodsInfo(int type,String id){
        switch (type){
            case 21:
              // The response's "data" is expected to be a list whose first element is the product
              // map; any cast or index failure is caught and nothing opens.
              GoodService.getInstance(context).getmaterial_detail(String.valueOf(type),id,new ServiceCallBack() {
                @Override
                public void success(HashMap data) {

                        Object object= data.get("data");
                        try {
                            if(object!=null){
                                // String.valueOf of a missing origin_id gives "null", which is not
                                // empty, so the check only blocks an id stored as "".
                                String producId=String.valueOf(((HashMap)((ArrayList)data.get("data")).get(0)).get("origin_id"));
                                if(!TextUtils.isEmpty(producId)){
                                    HashMap<String, Object> good= (HashMap)((ArrayList)data.get("data")).get(0);
                                    Message message=new Message();
                                    // The what code carries the type into good_handler, so type 21
                                    // reaches the handler's case 21.
                                    message.what=Integer.valueOf(type);
                                    message.obj=good;
                                    good_handler.sendMessage(message);
                                }
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }
                @Override
                public void fail(HashMap map) {

                }
            });
                break;
            case 31:
              // Never reached from gotoGoodDetails, which handles type 31 before calling here.
              break;
            default:
                GoodService.getInstance(context).getGoodsInfoFromId(id,new ServiceCallBack() {
                    @Override
                    public void success(HashMap data) {
                        Message message=new Message();
                        message.what=Integer.valueOf(type);
                        // Sends data.get("data") without checking it; the handler then starts the
                        // activity only if it is non-null and has non-empty text.
                        message.obj=data.get("data");
                        good_handler.sendMessage(message);
                    }
                    @Override
                    public void fail(HashMap map) {

                    }
                });
                break;
        }
    }

}
