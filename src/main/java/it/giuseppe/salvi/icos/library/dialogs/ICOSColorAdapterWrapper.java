/*
 * Feeds a list or grid with color swatches, one cell per entry of a built-in table of color names
 * and matching color ints. An AbsListView host asks getCount for the number of cells and then
 * calls getView for each visible position, handing back views that scrolled off so they can be
 * reused. getView pairs the name and the color int at the same index and draws a square,
 * bold-italic serif label in black over a solid fill of that color. The position is the only
 * handle on a cell: getItem returns it and getItemId is the same for every row.
 */
package it.giuseppe.salvi.icos.library.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Holds no selection or listener state; the host decides what a tap means, using the position it
 * receives.
 */
public class ICOSColorAdapterWrapper extends BaseAdapter {
    /**
     * Context used only to build new TextViews when the host has no view to recycle.
     */
    private Context mContext;
    /**
     * Display names, one per cell, in cell order; index i labels the cell whose fill is
     * colorInt[i]. For example, position 7 shows "Black" over colorInt[7]. Some entries keep extra
     * spaces or a tab, and getView shows them as written.
     */
    private String colorValueName[]={"Aqua","Alice Blue","Aqua Marine","Antique White","Azure","Beige","Bisque","Black","Blanched Almod","Blue","Burly Wood","Brown","Cadet Blue","Cadet Blue 1","Cadet Blue 2","Chartreuse","Chartreuse 1","Chartreuse 2","Chartreuse 3","Chartreuse 4","Chocolate","Chocolate 1","Crimson","Coral","Coral 1","Coral 2","Coral 3","CornFlower Blue","CornFlower Blue 1","CornSilk","Cyan","Cyan 1","Cyan 2","Cyan 3","Cyan 4", "Dark Blue", "Dark Cyan", "Dark Golden Rod", "Dark Golden Rod 1", "Dark Golden Rod 2", "Dark Golden Rod 3", "Dark Golden Rod 4", "Dark Golden Rod 5", "Dark Gray", "Dark Green", "Dark Green 1","Dark Olive Green","Dark Olive Green 1","Dark Olive Green 2","Dark Olive Green 3","Dark Olive Green 4","Dark Orange","Dark   Orange 1","Dark   Orange 2","Dark   Orange 3","Dark   Orange 4","Dark   Orange 5","Dark Orchid","Dark   Orchid 1","Dark   Orchid 2","Dark   Orchid 3","Dark   Orchid 4","Dark Red","Dark Salmon","Dark   Salmon 1","Dark Sea Green","Dark Sea Green 1","Dark Sea Green 2","Dark Sea Green 3","Dark Sea Green 4","Dark Sea Green 5","Dark Slate Blue","Dark Slate Gray","Dark Slate Gray 1","Dark Slate Gray 2","Dark Slate Gray 3","Dark Slate Gray 4","Dark Slate Gray 5","Dark Turquoise","Dark Turquoise 1","Dark Violet","Deep Pink","Deep Pink 1","Deep Pink 2","Deep Pink 3","Deep Pink 4","Deep Sky Blue","Deep   Sky Blue 1","Deep   Sky Blue 2","Deep   Sky Blue 3","Deep   Sky Blue 4","Dim Gray","Dim Gray 1","Dodger Blue","Dodger Blue 2","Dodger Blue 3","Dodger Blue 4","Dodger Blue 5","Fire Brick","Fire Brick 1","Fire Brick 2","Fire Brick 3","Fire Brick 4","Floral White","Forest Green","Forest   Green 1","GainSboro","Gold\t","Gold 1","Gold 2","Gold 3","Gold 4","Golden Rod","Golden Rod 1","Golden Rod 2","Golden Rod 3","Golden Rod 4","Golden Rod 5","Ghost White","Gray","Gray 1","Gray 2","Gray 3","Gray 4","Gray 5","Gray 6","Gray 7","Gray 8","Gray 9","Gray 10","Gray 11","Gray 12","Gray 13","Gray 14","Gray 15","Gray 16","Gray 17","Gray 18","Gray 19","Gray 20","Gray 21","Gray 22","Gray 23","Gray 24","Gray 25","Gray 26","Gray 27","Gray 28","Gray 29","Gray 30","Gray 31","Green","Green 1","Green 2","Green 3","Green 4","Green 5","Green Yellow","Green   Yellow 1","Honeydew","Hot Pink","Hot Pink 1","Hot Pink 2","Hot Pink 3","Hot Pink 4","Hot Pink 5","Indian Red","Indian Red 1","Indian Red 2","Indian Red 3","Indian Red 4","Ivory","Khaki","Khaki 1","Khaki 2","Khaki 3","Khaki 4","Lavender","Lavender Blush","Lavender Blush 1","Lavender Blush 2","Lavender Blush 3","Lavender Blush 4","Lawn Green","Lawn Green 1","Lemon Chiffon","Lemon Chiffon 2","Lemon Chiffon 3","Lemon Chiffon 4","Light Blue","Light Blue 1","Light Blue 2","Light Blue 3","Light Blue 4","Light Blue 5","Light Coral","Light Coral 1","Light Cyan","Light Cyan1","Light Cyan2","Light Cyan3","Light Cyan4","Light Gray","Light Green","Light   Golden 2","Light Golden rod", "Light Golden Rod Yellow","Light Golden Rod 1","Light Golden Rod 3","Light Golden Rod 4","Light Pink","Light Pink 1","Light Pink 2","Light Pink 3","Light Pink 4","Light Pink 5","Light Salmon","Light   Salmon 1","Light   Salmon 2","Light   Salmon 3","Light   Salmon 4","Light Sea Green","Light Sea Green 1","Light Sky Blue","light   Sky Blue 1","Light   Sky Blue 2","Light   Sky Blue 3","Light   Sky Blue 4","Light Slate Blue","Light Slate Gray","Light Slate Gray 1","Light Steel Blue","Light Steel Blue 1","Light Steel Blue 2","Light Steel Blue 4","Light Steel Blue 5","Lime","Lime Green","Lime Green 1","Linen","Magenta","Magenta 1","Magenta 2","Magenta 3","Maroon","Maroon 1","Maroon 2","Maroon 3","Maroon 4","Maroon 5","MidNight Blue","Medium Aqua Marine","Medium Aqua Marine 1","Medium Blue","Medium Forest Green","Medium Orchid","Medium Orchid 1","Medium Orchid 2","Medium Orchid 3","Medium Orchid 4","Medium Purple","Medium Purple 1","Medium Purple 2","Medium Purple 3","Medium Purple 4","Medium Sea Green","Medium Sea Green 1","Medium Slate Blue","Medium Spring Green","Medium   Spring   Green 1","Medium Turquoise","Medium Turquoise 1","Medium Violet Red","Medium Violet Red 1","Midnight   Blue 1","Mint Cream","Misty Rose","Navy","Navajo White","Old Lace","Olive","Olive Drab","Orange","Orange Red","Pale Green","Pale Torquoise","Pale Turquoise 1","Pale Turquoise 2","Pale VioletRed","Pale VioletRed 1","Pale VioletRed 2","Pale VioletRed 3","Pale VioletRed 4","Pale VioletRed 5","Peru","Pink","Pink 1","Pink 2","Pink 3","Pink 4","Plum","Plum 1","Plum 2","Plum 3","Plum 4","Powder Blue","Purple","Purple 1","Purple 2","Purple 3","Purple 4","Red","Red 1","Red 2","Rosy Brown","Rosy Brown 1","Rosy Brown 2","Rosy Brown 3","Rosy Brown 4","Rosy Brown 5","Royal Blue","Royal Blue 1","Royal Blue 2","Royal Blue 3","Royal Blue 4","Royal Blue 5","Saddle Brown","Salmon","Salmon 1","Salmon 2","Salmon 3","Salmon 4","Sandy Brown","Sandy   Brown 1","Sea Green","Sea Green 1","Sea Green 2","Sea Green 3","Sea Green 4","Sea Green 5","Sea Shell","Sienna","Sienna 1","Sienna 2","Sienna 3","Sienna 4","Sienna 5","Silver","Sky Blue","Sky Blue 1","Sky Blue 2","Sky Blue 3","Sky Blue 4","Sky Blue 5","Slate Blue","Slate Blue 1","Slate Blue 2","Slate Blue 4","Slate Gray","Slate Gray 1","Slate Gray 2","Slate Gray 3","Slate Gray 4","Slate Gray 5","Snow","Spring Green","Spring   Green 1","Spring   Green 2","Spring   Green 3","Spring   Green 4","Spring   Green 5","Spring   Green 6","Steel Blue","Steel Blue 1","Steel Blue 2","Steel Blue 3","Steel Blue 4","Steel Blue 5","Tan","Teal","Thistle","Thistle 1","Thistle 2","Thistle 3","Thistle 4","Tomate","Turquoise","Turquoise 1","Turquoise 2","Turquoise 3","Turquoise 4","Violet","Violet Red","Violet Red 1","Violet Red 2","Violet Red 3","Violet Red 4","Wheat","Wheat 1","White","White Smoke","Yellow","Yellow 1","Yellow  Green","Yellow  Green 1"};
    /**
     * Fill colors in the same order as colorValueName; each entry is passed to ColorDrawable
     * as-is. Adding, removing or reordering a name without the matching change here shifts every
     * later label onto another color.
     */
    private int colorInt[]={-16711938,-1049601,-8650794,-5162,-1048577,-526370,-7226,-16777216,-5170,
            -16776961,-2181500,-5953495,-10838372,-8929337,-11765634,-8651008,-7668969,-8394729,-9649129,
            -12354537,-3646953,-2725608,-2223047,-33454,-563903,-1746116,-3978708,-15393907,-10250513,-1058,
            -16711681,-11010305,-11473940,-12138553,-13599362,-16777076,-16741748,-5277673,-4880888,-282345,
            -1531113,-3831529,-8433129,-5395795,-16751360,-14335721,-11376343,-3343523,-4396716,-6240956,
            -10060762,-30208,-491497,-495081,-1743081,-8507113,-3975657,-8578178,-5225985,-6145044,-7654969,
            -11068546,-7602176,-1995925,-1075589,-7554420,-7621759,-3932744,-4855126,-6699378,-10388392,
            -13944746,-14337988,-14070454,-6619393,-7410708,-8861753,-11764354,-16724010,-12870500,-8114738,
            -60268,-710521,-1824644,-4119961,-8583873,-16728321,-12862977,-13062932,-13594425,-14329730,
            -9737877,-12173759,-15365633,-15368724,-15373881,-15167745,-15384962,-4906975,-8387305,-645097,
            -1826281,-4121833,-1041,-14579167,-11627944,-2171938,-2842601,-143337,-1392361,-3693801,-8362729,
            -2185695,-1189260,-280297,-1463529,-3764713,-8366057,-1025,-8093052,-9212050,-15399657,-14351081,
            -13952233,-13622761,-13622746,-13359066,-13359060,-13095636,-12897999,-12700363,-12502983,
            -12502980,-12173761,-11910332,-11778490,-11646904,-11515317,-11252145,-11120559,-10922924,
            -10725288,-10528167,-10330787,-10198944,-10067102,-9869979,-9606808,-9541013,-9277843,-9146000,
            -16743936,-16711936,-10487017,-10885097,-11746281,-13337577,-5374167,-5113065,-1048593,-38475,
            -630613,-629333,-1810787,-4042109,-8576430,-3318692,-565927,-1747887,-4045247,-8510953,-17,
            -5396114,-3200,-1187211,-3555742,-8226759,-1841926,-4105,-135436,-1319454,-3621954,-8292743,
            -7866601,-8652288,-1850,-1251914,-3554663,-8225952,-5384217,-5382145,-4329985,-5251860,-6964793,
            -10586498,-1080700,-1608591,-2162689,-2031617,-3150612,-5257273,-9339523,-2698282,-7540852,
            -1255822,-1255310,-329524,-6020,-3623584,-8293575,-18746,-348230,-415824,-1599069,-3898999,
            -8434094,-24965,-420245,-1602975,-3902383,-8436180,-12670561,-14568787,-8205574,-8073217,-6238228,
            -7884857,-11113090,-9213185,-9206116,-9602163,-9269298,-3744001,-4731156,-10195586,-5389346,
            -16711936,-13512911,-12475625,-4121,-65281,-773121,-1951508,-4181561,-8321727,-8126464,-707158,
            -1887843,-4119933,-8583854,-15198093,-13334655,-10235987,-16777010,-13340107,-5224267,-2858241,
            -3908884,-5813561,-9820034,-8099881,-6390785,-7245076,-8757817,-11650946,-12995981,-13605036,
            -10593664,-16712804,-13336553,-11873330,-12006195,-3795836,-3530133,-15393964,-524289,-7193,
            -16777084,-8275,-2073,-8093184,-9728479,-23040,-47872,-7013484,-5378065,-7157817,-10584706,
            -2199148,-3054201,-558943,-1741164,-4040068,-8506035,-3242439,-16690,-348226,-1597008,-3897453,
            -8433059,-4637809,-411649,-1660436,-3961145,-8497026,-5382169,-7457297,-7783425,-8439572,-9687609,
            -12182658,-65536,-646633,-1828073,-4354420,-5012351,-279623,-1528406,-3829618,-8431016,-13934370,
            -13603073,-13933076,-14330681,-15388290,-12424729,-7584496,-32141,-491176,-1674159,-3972543,
            -8505321,-1140147,-548253,-14054830,-11630219,-9765998,-10163834,-11221647,-13075388,-2065,
            -7716585,-6532823,-494543,-1676244,-3975145,-8506089,-4342083,-10053377,-8073233,-8205569,
            -8799508,-10117433,-12492162,-13271353,-9208671,-9871124,-13357698,-10128509,-9207156,-4005889,
            -4927508,-6770745,-10392194,-1025,-16711813,-11886548,-11886548,-10552466,-11015836,-11745966,
            -13337556,-12418379,-12033120,-10701825,-11098644,-12023097,-13937538,-2706804,-16743804,-2967085,
            -204801,-1454100,-3756345,-8360578,-40638,-12394546,-12335397,-11340801,-11607316,-12337209,
            -7522103,-641654,-641654,-1822337,-4118423,-8583871,-663885,-532555,-1,-657931,-256,-1001,
            -11349993,-6500559};


    /**
     * After construction this refers to the same array object as colorInt, since only the
     * reference is assigned.
     */
    int []mColorInt;
    /**
     * Same array object as colorValueName; getCount reads its length, so it sets how many cells
     * the host asks for.
     */
    private String []mColorName;
    /**
     * Kept as a field, so after each getView call it refers to the view that call returned, until
     * the next call replaces it.
     */
    private TextView textColorView;

    /**
     * Only stores the context and points the two m-prefixed fields at the inline tables; no view
     * is created until the host calls getView.
     */
    public ICOSColorAdapterWrapper(Context mContext) {
        this.mContext=mContext;
        this.mColorInt=colorInt;
        this.mColorName=colorValueName;
    }

    /**
     * Reuses convertView when the host passes one, otherwise makes a new TextView, then sets every
     * property on each call. A recycled view still carries the text and background of an earlier
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means the host has no spare view for this slot, so one is built from
        // the stored context.
        if (convertView==null){
            textColorView=new TextView(mContext);
        }else {
            // The cast holds because every view this adapter hands out is a TextView, so any view
            // the host recycles back is one too.
            textColorView=(TextView)convertView;
        }

        // Text color, typeface and gravity are the same for every cell. They are set again on each
        // call, so a new view and a recycled one end up alike.
        textColorView.setTextColor(Color.BLACK);
        textColorView.setTypeface(Typeface.SERIF,Typeface.BOLD_ITALIC);
        // Reads the label from colorValueName directly rather than through mColorName; both refer
        // to the same array.
        textColorView.setText(colorValueName[position]);
        // Width and height are raw pixels, not density-independent units, so each cell is 100 by
        // 100 physical pixels and looks smaller on denser screens. AbsListView.LayoutParams is the
        // type a list or grid expects on its item views.
        textColorView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
        textColorView.setGravity(Gravity.CENTER);
        // A fresh drawable is built on every call, so a recycled view never keeps the fill of the
        // position it showed before. setBackground itself needs API level 16 or later.
        ColorDrawable coloredButton=new ColorDrawable(colorInt[position]);
        textColorView.setBackground(coloredButton);
        return textColorView;
    }

    /**
     * The host asks for exactly this many positions, 0 to length minus one, and getView indexes
     * both arrays with each of them.
     */
    @Override
    public int getCount() {
        return mColorName.length;
    }

    /**
     * Returns the position itself, boxed as an Integer, not the name or the color. A caller
     * wanting the color has to index the tables with the position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Every row reports id 0, so ids cannot tell cells apart; the position passed to click
     * callbacks is what identifies the chosen color.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }
}
