/*
 * Shows the user's passenger ratings. On creation it posts the session token to the evaluation
 * address behind a loading dialog. When BaseUtils.serverCode accepts the reply, it parses it with
 * Gson into an EvaluateBean and hands it to init. init writes the rating count and score, sets the
 * header background, fills LineBreakLayout with one label per rating tag and lights one star per
 * whole point of the score. Only the finish row reacts to clicks.
 */
package com.cj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.EvaluateBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.cj.utils.LineBreakLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    /**
     * Refreshed from lineBreakLayout each time its labels are replaced.
     */
    private List<String> selectedLables;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.tv_evaluate_number)
    TextView tvEvaluateNumber;
    @BindView(R.id.lin_topview)
    LinearLayout linTopview;

    /**
     * Created once in onCreate and reused to parse the reply.
     */
    private Gson gson;
    private EvaluateBean evaluateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);

       gson = new Gson();

        startGetMessage();//获取标签数据
    }


    @OnClick({R.id.lin_finish, R.id.img_1})
    public void onViewClicked(View view) {
        // img_1 is bound to this method but has no case, so only the finish row does anything.
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;

        }
    }


    // 数据初始化
    public void init(EvaluateBean evaluateBean){
        // The total and star values come from the parsed result; the score is shown as its raw
        // string, for example "4.6".
        tvEvaluateNumber.setText("乘客评价("+evaluateBean.getResult().getTotal()+")");
        tvGrade.setText(""+evaluateBean.getResult().getStar());
        linTopview.setBackgroundResource(R.drawable.evaluate_bg);
        initLael(evaluateBean);

        // 初始化为几颗星亮着
        String str = evaluateBean.getResult().getStar();
        try{
            // Lit stars are the whole part of the score: "3.7" parses to 3.7 and truncates to 3,
            // so stars one to three get start_o and four and five get start_g, while 5 gives all
            // five start_o.
            double score = Double.parseDouble(str);
            int litStars=(int)score;
            switch (litStars){
                case 0:
                    img1.setBackgroundResource(R.drawable.start_g);
                    img2.setBackgroundResource(R.drawable.start_g);
                    img3.setBackgroundResource(R.drawable.start_g);
                    img4.setBackgroundResource(R.drawable.start_g);
                    img5.setBackgroundResource(R.drawable.start_g);
                    break;
                case 1:
                    img1.setBackgroundResource(R.drawable.start_o);
                    img2.setBackgroundResource(R.drawable.start_g);
                    img3.setBackgroundResource(R.drawable.start_g);
                    img4.setBackgroundResource(R.drawable.start_g);
                    img5.setBackgroundResource(R.drawable.start_g);
                    break;

                case 2:
                    img1.setBackgroundResource(R.drawable.start_o);
                    img2.setBackgroundResource(R.drawable.start_o);
                    img3.setBackgroundResource(R.drawable.start_g);
                    img4.setBackgroundResource(R.drawable.start_g);
                    img5.setBackgroundResource(R.drawable.start_g);
                    break;

                case 3:
                    img1.setBackgroundResource(R.drawable.start_o);
                    img2.setBackgroundResource(R.drawable.start_o);
                    img3.setBackgroundResource(R.drawable.start_o);
                    img4.setBackgroundResource(R.drawable.start_g);
                    img5.setBackgroundResource(R.drawable.start_g);
                    break;


                case 4:
                    img1.setBackgroundResource(R.drawable.start_o);
                    img2.setBackgroundResource(R.drawable.start_o);
                    img3.setBackgroundResource(R.drawable.start_o);
                    img4.setBackgroundResource(R.drawable.start_o);
                    img5.setBackgroundResource(R.drawable.start_g);
                    break;
                case 5:
                    img1.setBackgroundResource(R.drawable.start_o);
                    img2.setBackgroundResource(R.drawable.start_o);
                    img3.setBackgroundResource(R.drawable.start_o);
                    img4.setBackgroundResource(R.drawable.start_o);
                    img5.setBackgroundResource(R.drawable.start_o);
                    break;
                // A whole part outside 0 to 5, such as 6 for "6.2", leaves the star backgrounds as
                // the layout set them.
                default:break;

            }
        } catch(NumberFormatException e){
            // A score that is not a number is logged and leaves the stars unchanged; the texts and
            // labels set above stay.
            e.printStackTrace();
        }









    }





    private void initLael(EvaluateBean evaluateBean) {
        List<String> lables = new ArrayList<>();
        // 设置可选的标签内容
        lineBreakLayout.setLables(lables, true);
        selectedLables = lineBreakLayout.getSelectedLables();

        if(evaluateBean.getResult().getTags().size()!=0){
            List<List<String>> lists = evaluateBean.getResult().getTags();
            for(int i=0;i<lists.size();i++){
                List<String> mlist = lists.get(i);
                // The first two entries of each tag list become one label; for example, ["on
                // time", "12"] gives "on time(12)".
                lables.add(mlist.get(0)+"("+mlist.get(1)+")");
            }

            // The filled list is set again so the layout rebuilds its labels, and the selection is
            // read back afterwards.
            lineBreakLayout.setLables(lables,true);
            selectedLables = lineBreakLayout.getSelectedLables();
        }

    }
    public void  startGetMessage(){
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startGetEvaluate,map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The loading dialog is closed first in both callbacks, whatever the outcome.
                loadingDialog.close();
                try {
                    if(response.body()!=null){
                        String mResponseData = response.body().string();
                        if(BaseUtils.serverCode(mResponseData)){
                            LogUtils.i("我的评价返回数据 ："+mResponseData);
                            evaluateBean=gson.fromJson(mResponseData,EvaluateBean.class);
                            EvaluateActivity.this.init(evaluateBean);
                        }else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(mResponseData));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed body read is shown as a toast, while onFailure closes the dialog
                    // without any message.
                    ToastUtils.showLong(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
            }
        });

    }


}
