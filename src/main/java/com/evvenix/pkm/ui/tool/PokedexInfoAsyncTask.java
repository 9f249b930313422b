/*
 * Background task that loads a single spirit's details from bundled JSON assets and hands them to
 * PokedexInfoActivity. setData must be called before execute, because initData reads the activity
 * as the asset context and uses the id to build the per-spirit file path. doInBackground parses
 * the rarity table, the category table, the spirit record and the full skill table. It then
 * filters that skill table into two lists matching the spirit's fast and accumulate skill ids.
 * onPostExecute runs on the UI thread and passes all five results to activity.setDataView.
 */
package com.evvenix.pkm.ui.tool;

import android.os.AsyncTask;

import com.evvenix.pkm.bean.KillBean;
import com.evvenix.pkm.bean.RarityBean;
import com.evvenix.pkm.bean.SpiritInfoBean;
import com.evvenix.pkm.ui.activity.PokedexInfoActivity;
import com.evvenix.support.component.util.FileUtils;
import com.evvenix.support.component.volley.GameApiClient;

import java.util.ArrayList;

public class PokedexInfoAsyncTask extends AsyncTask<Void,Void,Void>{
    private PokedexInfoActivity activity;
    private String id="";
    private SpiritInfoBean spiritBean;
    /**
     * Category data is parsed with the same RarityBean type as rarity.
     */
    private RarityBean rarityBean,categoryBean;
    private KillBean killBean, storageBean;
    public void setData(PokedexInfoActivity activity, String id){
        this.activity=activity;
        this.id=id;
    }
    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Void... voids) {
        initData();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // If initData threw part way through, the fields not yet assigned are still null when they
        // reach setDataView.
        activity.setDataView(rarityBean,categoryBean,spiritBean,killBean, storageBean);
    }

    private void initData(){
        try{
            //稀有度
            String raritystr = FileUtils.getTextFromLocal(activity, "guide/tblrarity/total/total.json");
            rarityBean = (RarityBean) GameApiClient.parseJsonObject(raritystr, RarityBean.class);

            //精灵类型
            String categorystr = FileUtils.getTextFromLocal(activity, "guide/tblcategory/total/total.json");
            categoryBean = (RarityBean) GameApiClient.parseJsonObject(categorystr, RarityBean.class);
            //精灵信息
            StringBuffer sBuffer=  new StringBuffer();
            // For an id of "25", the path is guide/tblspiritinfo/single/25.json.
            sBuffer.append("guide/tblspiritinfo/single/").append(id+".json");
            String sstr = FileUtils.getTextFromLocal(activity, sBuffer.toString());
            spiritBean = (SpiritInfoBean) GameApiClient.parseJsonObject(sstr, SpiritInfoBean.class);

            String skillstr = FileUtils.getTextFromLocal(activity, "guide/tblskill/total/total.json");
            KillBean killBeans = (KillBean) GameApiClient.parseJsonObject(skillstr, KillBean.class);
            killBean = new KillBean();
            killBean.setData(new ArrayList<KillBean.Kill>());
            // Only the first record of the spirit file is used. Its fast skill ids are a
            // comma-separated list, such as "3,7".
            String fastSkill[]=spiritBean.getData().get(0).getFast_skill().split(",");
            // Kills are added in the order of the id list, not the skill table's order. Because of
            // the break, each id adds at most its first match. An id with no match adds nothing,
            // and an id listed twice adds its kill twice.
            for(int i=0;i<fastSkill.length;i++){
                for(KillBean.Kill kill:killBeans.getData()){
                    if(fastSkill[i].equals(kill.getId())){
                        killBean.getData().add(kill);
                        break;
                    }
                }
            }
            storageBean=new KillBean();
            storageBean.setData(new ArrayList<KillBean.Kill>());
            // Same matching as the fast skills, applied to the accumulate skill ids.
            String accumulateSkill[]=spiritBean.getData().get(0).getAccumulate_skill().split(",");
            for(int i=0;i<accumulateSkill.length;i++){
                for(KillBean.Kill kill:killBeans.getData()){
                    if(accumulateSkill[i].equals(kill.getId())){
                        storageBean.getData().add(kill);
                        break;
                    }
                }
            }
        }catch (Exception e){
            // Any failure, such as a missing asset or an empty data list, is only printed, and the
            // task still goes on to onPostExecute.
            e.printStackTrace();
        }
    }
}
