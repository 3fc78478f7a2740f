/*
 * Binds a list of CategoriesData games to card views in a RecyclerView: each card shows an
 * HTML-decoded title, an image loaded by Picasso, a lock icon for games marked "locked", and a
 * star button. Tapping the image compares MainActivity.USER_POINT with the game's required points.
 * A shortfall sends the user to UnlockGamesActivity. Otherwise WebViewActivity opens, after an
 * unlock request for locked games or alongside an interstitial ad for open ones. The star adds a
 * game to favourites or, when the adapter is built with fromWhere, removes it and swaps in the
 * server's returned list.
 */
package come.brasavo.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brasavo.MainActivity;
import com.brasavo.MyFavouratesActivity;
import com.brasavo.R;
import com.brasavo.UnlockGamesActivity;
import com.brasavo.WebViewActivity;
import com.brasavo.asynctasks.AddFavouratesDataAsync;
import com.brasavo.asynctasks.RemoveFavouratesDataAsync;
import com.brasavo.asynctasks.UnlockGamesAsync;
import com.brasavo.listeners.DataListener;
import com.brasavo.utils.ImageLoader;
import com.lanrozo.modals.CategoriesData;
import com.lanrozo.modals.FavouriteData;
import com.lanrozo.modals.FavouriteResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CategoriesDataFragmentAdapter extends RecyclerView.Adapter<CategoriesDataFragmentAdapter.ContactViewHolder> {

    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    ArrayList<String> data = new ArrayList<String>();

    private List<CategoriesData> list = new ArrayList<CategoriesData>();
    private Context context = null;
    private Activity activity;

    /**
     * Non-null switches the adapter into favourites mode, in which the star shows a minus icon and
     * removes games instead of adding them.
     */
    private String fromWhere = null;

    private InterstitialAd interstitialAd;


    /**
     * Leaves fromWhere null, so cards built by this constructor behave in add-to-favourites mode.
     */
    public CategoriesDataFragmentAdapter(Activity act, Context context, List<CategoriesData> list) {
        activity = act;
        this.context = context;
        // The caller's list is kept by reference, and the size printed on the next line means a
        // null list throws here.
        this.list = list;
        System.out.println("adapter " + list.size());
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    public CategoriesDataFragmentAdapter(Activity act, Context context,List<CategoriesData> list,String fromWhere) {
        activity = act;
        this.context = context;
        this.list = list;
        System.out.println("adapter " + list.size());
        imageLoader = new ImageLoader(activity.getApplicationContext());
        this.fromWhere = fromWhere;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        // Html.fromHtml turns HTML entities and tags in the title into displayable text.
        contactViewHolder.title.setText(Html.fromHtml(list.get(i).getGame_title()));
        Picasso.with(activity).load(list.get(i).getImageurl1()).fit().into(contactViewHolder.img);
        // The bound position is stored as the view's tag so the click handler reads the index this
        // view was last bound to.
        contactViewHolder.img.setTag(i);

        contactViewHolder.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final int index = (Integer) v.getTag();

                // Points arrive as a string and are parsed on every tap. For example, with
                // USER_POINT 40 and points "100", diff is 60, and the extras carry "40" and "60"
                // as strings.
                if (MainActivity.USER_POINT < Integer.parseInt(list.get(index).getPoints())){
                    int diff = Integer.parseInt(list.get(index).getPoints()) - MainActivity.USER_POINT;
                    Intent intent = new Intent(context, UnlockGamesActivity.class);
                    intent.putExtra("promo", ""+MainActivity.USER_POINT);
                    intent.putExtra("need_points", ""+diff);
                    context.startActivity(intent);

                }else{
                    try {
                        // Hides this card's lock icon before the game is opened.
                        contactViewHolder.btnLock.setVisibility(View.GONE);
                        // The match is case-insensitive, so "Locked" and "LOCKED" also count as
                        // locked.
                        if (list.get(index).getGame_lock().equalsIgnoreCase("locked")){
                            // For a locked game, WebViewActivity starts only when UnlockGamesAsync
                            // calls back, with the same url and orientation extras as an open
                            // game.
                            DataListener unlockListener = new DataListener() {
                                @Override
                                public void getCallback(Object response) {
                                    Intent intent = new Intent(context, WebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", list.get(index).getBrasavo_link());
                                    bundle.putString("orientation", list.get(index).getOrientation());
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            };
                            new UnlockGamesAsync(context,unlockListener,list.get(index).getGameid()).execute();
                        }else {
                            // Each tap on an open game creates a new interstitial and stores it in
                            // the shared field. The ad shows from onAdLoaded once loading
                            // finishes, while WebViewActivity is started straight away without
                            // waiting.
                            interstitialAd = new InterstitialAd(context);
                            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
                            AdRequest adRequestInterstital = new AdRequest.Builder().build();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // The field is reassigned on every tap, so the ad in it is
                                    // checked as non-null and loaded before show is called.
                                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    }
                                }
                            });
                            interstitialAd.loadAd(adRequestInterstital);
                            Intent intent = new Intent(context, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", list.get(index).getBrasavo_link());
                            bundle.putString("orientation", list.get(index).getOrientation());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }catch (Exception e){}

                }



            }
        });

        if(fromWhere!=null){
            contactViewHolder.btnStar.setImageResource(R.drawable.minus);
        }


        try {
            // View holders are recycled, so the icon is reset to hidden first. A card reused from
            // a locked game would otherwise keep its lock.
            contactViewHolder.btnLock.setVisibility(View.GONE);
            if (list.get(i).getGame_lock().equalsIgnoreCase("locked")){
                contactViewHolder.btnLock.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

        contactViewHolder.btnStar.setTag(i);
        contactViewHolder.btnStar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final int index = (Integer) v.getTag();
                // In add mode a non-null reply is cast to FavouriteResponse and its message is
                // toasted. In remove mode it is cast to FavouriteData, whose favourites replace
                // the adapter's list. An empty result makes the static empty-state text on
                // MyFavouratesActivity visible.
                DataListener favouriteListener = new DataListener() {
                    @Override
                    public void getCallback(Object response) {
                        if (response!=null){
                            if (fromWhere == null) {
                                FavouriteResponse responseData = (FavouriteResponse) response;
                                Toast.makeText(context, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                            }else{
                                FavouriteData responseData = (FavouriteData) response;
                                list = responseData.getFavorite();
                                if (fromWhere!=null&&list.isEmpty()){
                                    MyFavouratesActivity.txtViewEmpty.setVisibility(View.VISIBLE);
                                }
                                notifyDataSetChanged();
                            }

                        }else{
                            // On a null reply the bound item is removed locally and the
                            // empty-state text is shown.
                            list.remove(i);
                            notifyDataSetChanged();
                            MyFavouratesActivity.txtViewEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                };

                if (fromWhere == null) {
                    // In add mode a locked game is not favourited. The user is sent to the unlock
                    // screen with the same shortfall calculation as an image tap.
                    if (list.get(i).getGame_lock().equalsIgnoreCase("locked")) {
                        int diff = Integer.parseInt(list.get(index).getPoints()) - MainActivity.USER_POINT;
                        Intent intent = new Intent(context, UnlockGamesActivity.class);
                        intent.putExtra("promo", "" + MainActivity.USER_POINT);
                        intent.putExtra("need_points", "" + diff);
                        context.startActivity(intent);
                    } else {
                        new AddFavouratesDataAsync(context, favouriteListener, list.get(index).getGameid()).execute();
                    }
                }else{
                    // In favourites mode every star tap sends a removal request for that game's
                    // id.
                    new RemoveFavouratesDataAsync(context, favouriteListener,list.get(index).getGameid()).execute();
                }
            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The card is inflated without attaching, because RecyclerView adds the returned holder's
        // view to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_cardview, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Caches the image, title, star and lock views once per inflated card, so binding does not
     * repeat findViewById lookups.
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {
        protected ImageView img;
        protected TextView title;
        protected ImageView btnStar;

        protected ImageView btnLock;


        public ContactViewHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.imageLayout);
            title = (TextView) v.findViewById(R.id.nametextView);
            btnStar = (ImageView) v.findViewById(R.id.btnStar);
            btnLock = (ImageView) v.findViewById(R.id.lock);
        }
    }

}
