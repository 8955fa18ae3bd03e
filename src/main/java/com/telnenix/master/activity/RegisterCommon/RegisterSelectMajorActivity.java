/*
 * Lets the user pick one of two degree levels from a popup, then loads the majors for that level
 * from the server and shows them in a list. The level code in `type` is sent with every request.
 * Tapping a major either fetches its sub-majors and opens a second-level screen, or returns the
 * major's title and id to the caller. A keyboard search sends the typed word with the current
 * level and opens a results screen. Results from either child screen come back through
 * onActivityResult, gain the chosen level text and are passed up to the caller.
 */
package com.telnenix.master.activity.RegisterCommon;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnenix.master.R;
import com.telnenix.master.activity.RegisterUserInfoActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.RegisterBean.MajorBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterSelectMajorActivity extends BaseActivity{
    private ImageView backview;
    /**
     * Starts as the "dataList" extra, is replaced by each successful getMajorData response, and is
     * the list the adapter shows and the item click reads by position.
     */
    private List<MajorBean.DataBean> dataMajor=new ArrayList<>();
    public CommAdapter<MajorBean.DataBean> mCommAdapter;
    public ListView mRegister_comList;
    public EditText edit_seach;
    public RelativeLayout rel_seach;
    /**
     * Options for the level popup, filled by seleteDialog; only the incoming type values "1" and
     * "3" fill them.
     */
    private String[] edtext=new String[2];
    /**
     * Level code sent with every request: first the "type" extra, then "1" to "4" from the popup
     * choice.
     */
    private String type;
    /**
     * Text chosen in the popup; added as "seleteEd" to every result passed back to the caller.
     */
    private String seleteEd="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_select_one;
    }

    @Override
    public void initView() {
        // Requires the starting intent to carry extras; the same "title" is forwarded to the child
        // screens.
        setTitle(getIntent().getExtras().getString("title"));
        backview=findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterSelectMajorActivity.this.finish();
            }
        });

        mRegister_comList=findViewById(R.id.mRegister_comList);
        // Unchecked cast of the serialized extra; this list is overwritten once the popup choice
        // loads fresh data.
        dataMajor= (List<MajorBean.DataBean>) getIntent().getSerializableExtra("dataList");
        type= getIntent().getExtras().getString("type");

        edit_seach=findViewById(R.id.edit_seach);
        rel_seach=findViewById(R.id.rel_seach);
        rel_seach.setVisibility(View.VISIBLE);
        // Must come after `type` is read, because the popup options are chosen by switching on it.
        seleteDialog();
        edit_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isOk=false;
                // Only the search key is handled; returning true consumes it, and any other action
                // returns false so the field keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    // With an empty field the keyboard is still hidden but no request is sent.
                    if(!edit_seach.getText().toString().equals("")) {
                        goMajorDataSeach();
                    }
                    isOk=true;
                }
                return isOk;
            }
        });
    }

    @Override
    public void initData() {

    }

    private void seleteDialog(){
        // Example: incoming type "1" offers 本科 and 专科; picking 专科 later sets type to "2". Incoming
        // "3" offers 专硕 and 学硕, which map to "3" and "4".
        switch (type){
            case "1":
            edtext[0] = "本科";
            edtext[1] = "专科";
                break;
            case "3":
                edtext[0] = "专硕";
                edtext[1] = "学硕";
                break;
        }
        // The popup cannot be dismissed by touching outside or pressing back, so the user must
        // pick a level before any list loads.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCenterList("", edtext,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Stored before type is remapped so the chosen text can be
                                // returned to the caller later.
                                seleteEd=text;
                                switch (text){
                                    case "本科":
                                        type="1";
                                        break;
                                    case "专科":
                                        type="2";
                                        break;
                                    case "专硕":
                                        type="3";
                                        break;
                                    case "学硕":
                                        type="4";
                                        break;
                                }
                                // Loads majors with the newly mapped type.
                                getMajorData();
                            }
                        })
                .show();
    }

    /**
     * Only a response with code "200" replaces the list and rebuilds the adapter. Errors show a
     * message and open the level popup again.
     */
    public void getMajorData() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        HttpManagerService
                .request(mContext, HttpMethod.POST, HttpManageApi.majorUrl, MajorBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MajorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base activity so dispose() in onDestroy cancels the
                        // request if the screen closes first.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MajorBean data) {
                        if (data.getCode().equals("200")) {
                            dataMajor=data.getData();
                            initRv();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                        // Reopens the popup after a failure so the user can choose again and
                        // retry, since the popup is the only way to trigger a load.
                        seleteDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
    private void initRv(){
        // A new adapter is built on each successful load, so the list always shows the latest
        // dataMajor.
        mCommAdapter=new CommAdapter<MajorBean.DataBean>(dataMajor, mContext, R.layout.layout_register_item) {
            @Override
            protected void convert(ViewHolder vHolder, MajorBean.DataBean data, int position) {
                vHolder.setText(R.id.tv_register_select,data.getTitle());
                ImageView imhgj=(ImageView) vHolder.getView(R.id.imhgj);
                // When the "istrue" extra is set, the imhgj image is hidden on every row.
                if(getIntent().getBooleanExtra("istrue",false)){
                    imhgj.setVisibility(View.GONE);
                }
            }
        };
        mRegister_comList.setAdapter(mCommAdapter);
        mRegister_comList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // A "have" value of "1" sends the major to getMajorTwo for its sub-list; any other
               // value ends the selection here.
               if(dataMajor!=null&&dataMajor.get(position).getHave().equals("1")){
                   getMajorTwo(dataMajor.get(position).getMajor_id());
               }else{
                   Intent i=new Intent(RegisterSelectMajorActivity.this,RegisterUserInfoActivity.class);
                   i.putExtra("title",dataMajor.get(position).getTitle());
                   i.putExtra("area_id",dataMajor.get(position).getMajor_id());
                   // Returns the title and the major id (under "area_id") to the caller and closes
                   // this screen.
                   setResult(RESULT_OK,i);
                   finish();
               }
            }
        });

    }

    public void goMajorDataSeach() {
        HttpParams params = new HttpParams();
        // Same endpoint as the level load, narrowed by the typed word and the current level.
        params.put("word", edit_seach.getText().toString());
        params.put("type", type);
        HttpManagerService
                .request(mContext, HttpMethod.POST, HttpManageApi.majorUrl, MajorBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MajorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MajorBean data) {
                        if (data.getCode().equals("200")) {
                            Intent i=new Intent(RegisterSelectMajorActivity.this,RegisterSelectMajorFourActivity.class);
                            i.putExtra("dataList", (Serializable) data.getData());
                            i.putExtra("title", getIntent().getExtras().getString("title"));
                            // The results screen always receives type "3", whatever the current
                            // level is.
                            i.putExtra("type", "3");
                            i.putExtra("is_true",true);
                            // Levels "1" and "2" use request code 4, levels "3" and "4" use 5;
                            // onActivityResult treats both codes the same way.
                            if(type.equals("1")||type.equals("2")){
                                startActivityForResult(i,4);
                            }else{
                                startActivityForResult(i,5);
                            }
                        }
                    }

                    // Search failures and non-200 codes are ignored without a message, leaving the
                    // user on this screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void getMajorTwo(String major_id) {
        HttpParams params = new HttpParams();
        // The major id asks the same endpoint for the sub-majors of the tapped entry.
        params.put("major_id", major_id);
        params.put("type", type);
        HttpManagerService
                .request(mContext, HttpMethod.POST, HttpManageApi.majorUrl, MajorBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MajorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MajorBean data) {
                        if (data.getCode().equals("200")) {
                            Intent i=new Intent(RegisterSelectMajorActivity.this,RegisterSelectMajorTwoActivity.class);
                            // Unlike the search path, the second-level screen gets the current
                            // level code.
                            i.putExtra("type", type);
                            i.putExtra("dataList", (Serializable) data.getData());
                            i.putExtra("title", getIntent().getExtras().getString("title"));
                            i.putExtra("is_true",true);
                            if(type.equals("1")||type.equals("2")){
                                startActivityForResult(i,4);
                            }else{
                                startActivityForResult(i,5);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request registered through addDisposable.
        dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that closes without a result intent (for example on back) leaves this screen
        // open.
        if(data!=null){
            switch (requestCode){
                case 4:
                    // The child's intent is passed up unchanged except for the added level text,
                    // so the caller gets the child's extras plus "seleteEd".
                    data.putExtra("seleteEd",seleteEd);
                    setResult(RESULT_OK,data);
                    finish();
                    break;
                case 5:
                    data.putExtra("seleteEd",seleteEd);
                    setResult(RESULT_OK,data);
                    finish();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr){

    }
}
