/*
 * Shows spirit cards in a RecyclerView: each row gets a whole-number CP, a name, an image, up to
 * three coloured category labels, a rarity icon and a three-digit serial drawn with digit images.
 * Category and rarity names are looked up by id in the two RarityBean lists passed to setData, so
 * those lists must be set before rows bind. setData stores all three beans without refreshing,
 * while setDataSpirit swaps only the card list and refreshes. A row click reports the card's id to
 * the listener registered through setOnItemClickListener.
 */
package com.evvenix.pkm.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenix.GlobalDefine;
import com.evvenix.pkm.R;
import com.evvenix.pkm.bean.RarityBean;
import com.evvenix.pkm.bean.SpiritBean;
import com.evvenix.pkm.ui.tool.ImgOption;
import com.evvenix.pkm.ui.widget.MyTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 精灵卡片列表
 */
public class PokedexAdapter extends RecyclerView.Adapter<PokedexAdapter.ItemViewHolder> {

    private SpiritBean spiritBean;// 精灵卡片
    private RarityBean categoryBean;// 类别
    private RarityBean rarityBean;// 稀有度

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * Does not call notifyDataSetChanged, so rows redraw only on a later setDataSpirit or another
     * refresh. Note the parameter order: rarity comes before category.
     */
    public void setData(SpiritBean spirit, RarityBean Rarity, RarityBean Category) {
        this.spiritBean = spirit;
        this.categoryBean = Category;
        this.rarityBean = Rarity;
    }

    /**
     * Replaces only the cards; the category and rarity lists from setData stay in use for lookups.
     */
    public void setDataSpirit(SpiritBean spiritBean) {
        this.spiritBean = spiritBean;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Any exception ends the bind at the step that threw and is then dropped, for example a
        // category colour that Color.parseColor cannot read. Later steps for that row, such as the
        // rarity icon, the serial and the click listener, are then skipped.
        try {

            if (spiritBean != null) {
                // Labels are hidden first because holders are recycled. Only the labels matched
                // below are made visible again, so a card with one category does not show the
                // previous card's second and third labels.
                holder.item_department1.setVisibility(View.GONE);
                holder.item_department2.setVisibility(View.GONE);
                holder.item_department3.setVisibility(View.GONE);
                holder.item_department1.setCornerSize(4);
                holder.item_department2.setCornerSize(4);
                holder.item_department3.setCornerSize(4);
                SpiritBean.Spirit spirit = spiritBean.getData().get(position);
                // 设置cp
                float cpFloat = TextUtils.isEmpty(spirit.getCp()) ? 0 : Float.parseFloat(spirit.getCp());
                int cp = (int) cpFloat;
                holder.cpText.setText(cp + "");
                holder.itemNameText.setText(spirit.getName());
                ImageLoader.getInstance().displayImage(spirit.getImage_url_ossdata(), holder.item_Img, ImgOption.ImageOption);
                // Category ids come comma-separated, and their position decides the label slot:
                // "3,7" fills label 1 with id 3 and label 2 with id 7. An id in the fourth
                // position or later matches but has no slot, and an id with no match leaves its
                // slot hidden.
                String[] categoryIdList = spirit.getCategory_id().split(",");
                int length = categoryIdList.length;
                for (int i = 0; i < length; i++) {
                    // 获取当前精灵卡片拥有的类别信息
                    for (RarityBean.Rarity categoryItem : categoryBean.getData()) {
                        if (categoryIdList[i].equals(categoryItem.getId())) {
                            int textColor = Color.parseColor(categoryItem.getColor());
                            switch (i) {
                                case 0:
                                    holder.item_department1.setText(categoryItem.getName());
                                    holder.item_department1.setColor(textColor);
                                    holder.item_department1.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    holder.item_department2.setText(categoryItem.getName());
                                    holder.item_department2.setColor(textColor);
                                    holder.item_department2.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    holder.item_department3.setText(categoryItem.getName());
                                    holder.item_department3.setColor(textColor);
                                    holder.item_department3.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // Stops at the first category whose id matches, so any later duplicate
                            // of that id in the category list is ignored.
                            break;
                        }
                    }

                }

                //稀有度设置
                for (RarityBean.Rarity item : rarityBean.getData()) {
                    if (item.getId().equals(spirit.getRarity_id())) {
                        ImageLoader.getInstance().displayImage(item.getImage_url_ossdata(), holder.rarityImg,GlobalDefine.gloablImageGrayOption);
                        break;
                    }
                }
                // Pads with two zeros, keeps the last three characters and writes the result back
                // to the spirit: "7" becomes "007", "25" becomes "025" and "151" stays "151".
                // Because only three characters are kept, binding the same spirit again gives the
                // same value.
                spirit.setSerial_number("00" + spirit.getSerial_number());
                String SerialNumber = spirit.getSerial_number();
                // An empty serial gives "00", which is shorter than three, so only the tens and
                // units images are set below.
                if (SerialNumber.length() >= 3) {
                    SerialNumber = SerialNumber.substring(SerialNumber.length() - 3, SerialNumber.length());
                    spirit.setSerial_number(SerialNumber);
                }
                setSerial_number(spirit.getSerial_number(), holder.itemNumImg1, holder.itemNumImg2, holder.itemNumImg3);

                // The id is captured at bind time, while the listener field is read at click time,
                // so a listener set after binding still receives clicks.
                final String id = spirit.getId();
                // 设置条目监听
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(id);
                        }
                    }
                });
            }

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        if (spiritBean != null) {
            return spiritBean.getData().size();
        }
        return 0;
    }

    /**
     * 数字转换成序号
     *
     * @param num
     * @param itemNumImg1 百位
     * @param itemNumImg2 十位
     * @param itemNumImg3 个位
     */
    private void setSerial_number(String num, ImageView itemNumImg1, ImageView itemNumImg2, ImageView itemNumImg3) {
        // Reads the string from its right end: the last character drives the units image, the one
        // before it the tens image, and the third from the end the hundreds image. An image whose
        // digit is absent keeps its previous background. A non-digit character makes
        // Integer.parseInt throw, which onBindViewHolder catches.
        if (num.length() >= 1) {
            int length = num.length();
            String number = num.substring(length - 1, length);
            int value = TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
            itemNumImg3.setBackgroundResource(getNumImg(value));
        }
        if (num.length() >= 2) {
            int length = num.length();
            String number = num.substring(length - 2, length - 1);
            int value = TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
            itemNumImg2.setBackgroundResource(getNumImg(value));
        }
        if (num.length() >= 3) {
            int length = num.length();
            String number = num.substring(length - 3, length - 2);
            int value = TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
            itemNumImg1.setBackgroundResource(getNumImg(value));
        }
    }

    /**
     * 数字转换成数字图片资源id
     *
     * @param num
     * @return 数字图片资源
     */
    private int getNumImg(int num) {
        // Starts at the zero image, so any value outside 0 to 9 also maps to it.
        int resId = R.drawable.zero;
        switch (num) {
            case 0:
                resId = R.drawable.zero;
                break;
            case 1:
                resId = R.drawable.one;
                break;
            case 2:
                resId = R.drawable.two;
                break;
            case 3:
                resId = R.drawable.three;
                break;
            case 4:
                resId = R.drawable.four;
                break;
            case 5:
                resId = R.drawable.five;
                break;
            case 6:
                resId = R.drawable.six;
                break;
            case 7:
                resId = R.drawable.sven;
                break;
            case 8:
                resId = R.drawable.eight;
                break;
            case 9:
                resId = R.drawable.nine;
                break;
        }
        return resId;
    }

    /**
     * 自定义的ItemClick的接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the id of the clicked card, as captured when its row was bound.
         */
        void onItemClick(String id);
    }

    /**
     * Holds the row's views, found once when the row is created. itemNumImg1 to itemNumImg3
     * receive the hundreds, tens and units digits respectively.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item;// 条目
        private TextView cpText;// cp
        private ImageView itemNumImg1;// 序号
        private ImageView itemNumImg2;// 序号
        private ImageView itemNumImg3;// 序号
        private TextView itemNameText;// 名称
        private MyTextView item_department1;// 标签1
        private MyTextView item_department2;// 标签2
        private MyTextView item_department3;// 标签3
        private ImageView item_Img;// 图片
        private ImageView rarityImg;// 级别

        public ItemViewHolder(View view) {
            super(view);
            item = (RelativeLayout) view.findViewById(R.id.item);
            cpText = (TextView) view.findViewById(R.id.cpText);
            itemNumImg1 = (ImageView) view.findViewById(R.id.itemNumImg1);
            itemNumImg2 = (ImageView) view.findViewById(R.id.itemNumImg2);
            itemNumImg3 = (ImageView) view.findViewById(R.id.itemNumImg3);
            itemNameText = (TextView) view.findViewById(R.id.itemNameText);
            item_department1 = (MyTextView) view.findViewById(R.id.item_department1);
            item_department2 = (MyTextView) view.findViewById(R.id.item_department2);
            item_department3 = (MyTextView) view.findViewById(R.id.item_department3);
            item_Img = (ImageView) view.findViewById(R.id.item_Img);
            rarityImg = (ImageView) view.findViewById(R.id.rarityImg);
        }
    }
}
