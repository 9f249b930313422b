/*
 * Builds the evolution-chain strip on a spirit detail screen. It adds one inflated item per spirit
 * id to a given LinearLayout. showView splits a comma-separated id list: exactly two ids use a
 * combined two-slot layout filled by initTow, and any other count gets one item per id. Each item
 * loads that spirit's record from a local JSON asset and shows its image, name and, in the first
 * or single slot, its evolution sugar value. An item is highlighted when its id equals the id
 * passed to the constructor. Tapping another spirit opens PokedexInfoActivity for it through
 * nextActivity.
 */
package com.evvenix.pkm.ui.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenix.GlobalDefine;
import com.evvenix.pkm.R;
import com.evvenix.pkm.bean.SpiritInfoBean;
import com.evvenix.pkm.ui.activity.PokedexInfoActivity;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.support.component.util.FileUtils;
import com.evvenix.support.component.volley.GameApiClient;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SpiritInfo{

    private Context context;
    private LinearLayout spiritView;
    /**
     * The id of the spirit the screen currently shows. Items with this id are highlighted and do
     * not navigate.
     */
    private String StrID="";
    /**
     * The context must be an Activity, because nextActivity casts it before starting the next
     * screen.
     */
    public SpiritInfo(Context context,String id){
        this.context=context;
        this.StrID=id;
    }

    public void showView(String sId, LinearLayout spiritView){
        this.spiritView=spiritView;
        // With a single id, or none, split still yields one element, so the loop path runs once.
        String sIds[]=sId.split(",");
        if(sIds.length==2){
            View views=LayoutInflater.from(context).inflate(R.layout.spiritlayout_two, spiritView, false);
            initTow(sIds, views);
            spiritView.addView(views);
            return;
        }
        for(int i=0;i<sIds.length;i++){
            // The final copy lets each click listener capture its own id.
            final String id=sIds[i];
            View views=LayoutInflater.from(context).inflate(R.layout.spiritlayout, spiritView, false);
            final RelativeLayout relativeLayout=(RelativeLayout)views.findViewById(R.id.spiritSelet);
            ImageView spriritImg=(ImageView)views.findViewById(R.id.spirit_img);
            TextView spirit_num=(TextView)views.findViewById(R.id.spirit_num);
            TextView spirit_name=(TextView)views.findViewById(R.id.spirit_name);
            StringBuffer sBuffer=  new StringBuffer();
            sBuffer.append("guide/tblspiritinfo/single/").append(id+".json");
            String sstr = FileUtils.getTextFromLocal(context, sBuffer.toString());
            SpiritInfoBean spiritBean = (SpiritInfoBean) GameApiClient.parseJsonObject(sstr, SpiritInfoBean.class);
            // A missing or empty record stops the whole method. Items already added stay, and
            // later ids are not shown.
            if(spiritBean==null||spiritBean.getData().size()<=0)
                return;
            SpiritInfoBean.SpiritInfo spiritInfo=spiritBean.getData().get(0);
            ImageLoader.getInstance().displayImage(spiritInfo.getImage_url_ossdata(), spriritImg, GlobalDefine.squareimageOption);
            spirit_num.setText(spiritInfo.getEvolution_sugar());
            spirit_name.setText(spiritInfo.getName());
            if(id.equals(StrID))//判断当前跳转的精灵等于被选中的精灵
                relativeLayout.setVisibility(View.VISIBLE);
            spriritImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!id.equals(StrID)){
                        nextActivity(id);
                    }
                }
            });
            // The last item hides its spiritPointLayout, so nothing trails after the final spirit
            // in the chain.
            if(i==sIds.length-1){
                views.findViewById(R.id.spiritPointLayout).setVisibility(View.GONE);
            }
            spiritView.addView(views);
        }
    }

    /**
     * Fills both slots of the two-slot layout from sId[0] and sId[1], each read from its own
     * single-spirit asset. Only the first record of each file is used.
     */
    private void initTow(final String[] sId,View views){
        final RelativeLayout relativeLayout=(RelativeLayout)views.findViewById(R.id.spiritSelet);
        ImageView spriritImg=(ImageView)views.findViewById(R.id.spirit_img);
        TextView spirit_num=(TextView)views.findViewById(R.id.spirit_num);
        TextView spirit_name=(TextView)views.findViewById(R.id.spirit_name);
        final String id=sId[0];
        StringBuffer sBuffer=  new StringBuffer();
        sBuffer.append("guide/tblspiritinfo/single/").append(id+".json");
        String sstr = FileUtils.getTextFromLocal(context, sBuffer.toString());
        SpiritInfoBean spiritBean = (SpiritInfoBean) GameApiClient.parseJsonObject(sstr, SpiritInfoBean.class);

        SpiritInfoBean.SpiritInfo spiritInfo=spiritBean.getData().get(0);
        ImageLoader.getInstance().displayImage(spiritInfo.getImage_url_ossdata(), spriritImg, GlobalDefine.squareimageOption);
        spirit_num.setText(spiritInfo.getEvolution_sugar());
        spirit_name.setText(spiritInfo.getName());
        if(id.equals(StrID))//判断当前跳转的精灵等于被选中的精灵
            relativeLayout.setVisibility(View.VISIBLE);

        final RelativeLayout relativeLayoutTow=(RelativeLayout)views.findViewById(R.id.spiritSeletTow);
        ImageView spriritImgTow=(ImageView)views.findViewById(R.id.spirit_imgTow);
        TextView spirit_nameTow=(TextView)views.findViewById(R.id.spirit_nameTow);
        final String idTow=sId[1];
        StringBuffer sBufferTow=  new StringBuffer();
        sBufferTow.append("guide/tblspiritinfo/single/").append(idTow+".json");
        String sstrTow= FileUtils.getTextFromLocal(context, sBufferTow.toString());
        SpiritInfoBean spiritBeanTow = (SpiritInfoBean) GameApiClient.parseJsonObject(sstrTow, SpiritInfoBean.class);

        SpiritInfoBean.SpiritInfo spiritInfoTow=spiritBeanTow.getData().get(0);
        ImageLoader.getInstance().displayImage(spiritInfoTow.getImage_url_ossdata(), spriritImgTow, GlobalDefine.squareimageOption);
        // The second slot has no number view, so only its image and name are set.
        spirit_nameTow.setText(spiritInfoTow.getName());
        if(idTow.equals(StrID))//判断当前跳转的精灵等于被选中的精灵
            relativeLayoutTow.setVisibility(View.VISIBLE);

        // The second slot navigates on tap unless it is already the current spirit.
        spriritImgTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!idTow.equals(StrID)){
                    nextActivity(idTow);
                }
            }
        });

        spriritImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first slot needs two taps when it is not highlighted. The first tap moves
                // the highlight to it and hides the second slot's highlight, and a tap while it is
                // highlighted then navigates, unless it is the current spirit.
                if(relativeLayout.getVisibility()==View.VISIBLE&&!id.equals(StrID)){
                    nextActivity(id);
                }else {
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayoutTow.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * Passes the target id under the "id" key to PokedexInfoActivity.
     */
    private void nextActivity(String id){
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        ActivityUtils.next((Activity)context,PokedexInfoActivity.class,bundle);
    }
}
