/*
 * Background task that builds the data for PokedexListActivity from bundled JSON assets. setData
 * must supply the activity before execute, since it is both the asset context and the receiver of
 * the results. It parses the rarity and category tables, putting an "all" entry with id "-1" at
 * the front of each. It then loads every spirit and reorders them by serial number into a fresh
 * list. onPostExecute hands the three results to activity.initData on the UI thread.
 */
package com.evvenix.pkm.ui.tool;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvenix.pkm.bean.RarityBean;
import com.evvenix.pkm.bean.SpiritBean;
import com.evvenix.pkm.ui.activity.PokedexListActivity;
import com.evvenix.support.component.util.FileUtils;
import com.evvenix.support.component.volley.GameApiClient;

import java.util.ArrayList;

public class SpiritDataAsyncTask extends AsyncTask<Void,Void,Void>{
    private SpiritBean spiritBean;
    private RarityBean rarityBean, categoryBean;
    private PokedexListActivity activity;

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
        activity.initData(rarityBean,categoryBean,spiritBean);
    }

    public void setData(PokedexListActivity activity){
        this.activity=activity;
    }

    private void initData(){
        try{
            String raritystr = FileUtils.getTextFromLocal(activity, "guide/tblrarity/total/total.json");
            rarityBean = (RarityBean) GameApiClient.parseJsonObject(raritystr, RarityBean.class);

            //全部
            RarityBean.Rarity rarityBeanSub= new RarityBean.Rarity();
            // The "-1" id marks this prepended "all" choice, so it never collides with ids from
            // the table.
            rarityBeanSub.setId("-1");
            rarityBeanSub.setName("全部");
            rarityBeanSub.setColor("#fea50a");
            // Inserting at index 0 makes "all" the first filter option.
            rarityBean.getData().add(0,rarityBeanSub);

            //精灵类型
            String categorystr = FileUtils.getTextFromLocal(activity, "guide/tblcategory/total/total.json");
            categoryBean = (RarityBean) GameApiClient.parseJsonObject(categorystr, RarityBean.class);

            //全部
            RarityBean.Rarity categoryBeanSub= new RarityBean.Rarity();
            categoryBeanSub.setId("-1");
            categoryBeanSub.setName("全部");
            categoryBeanSub.setColor("#fea50a");
            categoryBean.getData().add(0,categoryBeanSub);

            String sstr = FileUtils.getTextFromLocal(activity, "guide/tblspiritinfo/total/total.json");

            // The output list is created empty before parsing, and getMaxSerial_number fills it by
            // draining sourceBean.
            spiritBean=new SpiritBean();
            spiritBean.setData(new ArrayList<SpiritBean.Spirit>());
            SpiritBean sourceBean=(SpiritBean) GameApiClient.parseJsonObject(sstr, SpiritBean.class);
            getMaxSerial_number(sourceBean);
        }catch (Exception e){
            // On failure the error is only printed, and onPostExecute still passes whatever fields
            // were set, possibly null.
            e.printStackTrace();
        }
    }

    // Moves the spirits into spiritBean ordered by ascending serial number
    private void getMaxSerial_number(SpiritBean sourceBean){
        // Each pass scans the remaining entries for the smallest serial number and moves that
        // entry over, which is a selection sort costing O(n²) comparisons.
        while(sourceBean.getData().size()>0){
            SpiritBean.Spirit first=sourceBean.getData().get(0);
            // A missing or empty serial number counts as 0. A non-numeric one throws
            // NumberFormatException, which initData catches and logs.
            int p=0, min=!TextUtils.isEmpty(first.getSerial_number())?Integer.parseInt(first.getSerial_number()):0;
            for(int j=1;j<sourceBean.getData().size();j++){
                SpiritBean.Spirit spirit=sourceBean.getData().get(j);
                int sub=!TextUtils.isEmpty(spirit.getSerial_number())?Integer.parseInt(spirit.getSerial_number()):0;
                // The strict comparison keeps the earliest entry among equal serial numbers, so
                // ties stay in their source order. For example, serials "3", "1", "2" are moved
                // out as 1, then 2, then 3.
                if(min>sub){
                    min=sub;
                    p=j;
                }
            }
            spiritBean.getData().add(sourceBean.getData().get(p));
            // Removing the chosen entry shrinks sourceBean, so the loop ends once it is empty.
            sourceBean.getData().remove(p);
        }
    }
}
