/*
 * Hosts the app's main screen, which holds a toolbar, a navigation drawer, a banner ad and a
 * container whose fragment changes with the drawer choice. onCreate builds these views and puts
 * HomeFragment in the container on a fresh start. onNavigationItemSelected swaps the container's
 * fragment or starts a text share intent, and in every branch it closes the drawer. A back press
 * closes an open drawer first; otherwise the default back handling runs and an interstitial ad is
 * requested. The options menu opens the Setting activity or a web address.
 */
package ixnora.devraj.gammaraycalc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Reassigned in onCreate and on every drawer choice; each transaction is begun fresh and used
     * at most once.
     */
    androidx.fragment.app.FragmentManager fragmentManager;
    androidx.fragment.app.FragmentTransaction fragmentTransaction;

    @Override
    public boolean onNavigationItemSelected(MenuItem item){
        int id = item.getItemId();
        ExposureFragment exposFragment = new ExposureFragment();
        DecayFragment dF = new DecayFragment();
        RadioFactorFragment rF = new RadioFactorFragment();
        PipeFragment pF = new PipeFragment();
        AboutFragment aF = new AboutFragment();
        GeometryFragment gF = new GeometryFragment();
        PdfFragment pdf = new PdfFragment();
        DistanceFragment distanceFragment = new DistanceFragment();
        fragmentManager = this.getSupportFragmentManager();
        // The transaction is begun before branching. The branches that return early (share and
        // unknown ids) never commit it, so the page shown stays unchanged.
        fragmentTransaction = fragmentManager.beginTransaction();
        // Every page branch uses replace, so the container holds one fragment at a time. Nothing
        // is added to the back stack, so Back does not return to the previous page.
        if (id == R.id.expos) {
            fragmentTransaction.replace(R.id.container, exposFragment);
        } else if (id == R.id.decay) {
            fragmentTransaction.replace(R.id.container, dF);
        } else if (id == R.id.rfact) {
            fragmentTransaction.replace(R.id.container, rF);
        } else if (id == R.id.geometri) {
            fragmentTransaction.replace(R.id.container, gF);
        } else if (id == R.id.pipe) {
            fragmentTransaction.replace(R.id.container, pF);
        } else if (id == R.id.pdfget) {
            fragmentTransaction.replace(R.id.container, pdf);
        } else if (id == R.id.distance) {
            fragmentTransaction.replace(R.id.container, distanceFragment);
        } else if (id == R.id.share) {
            // A plain-text ACTION_SEND lets the user pick any app that accepts shared text; the
            // container is not touched.
            Intent send = new Intent();
            send.setAction(Intent.ACTION_SEND);
            send.putExtra(Intent.EXTRA_TEXT, "This app is to use in Industrial Radiography https://play.google.com/store/apps/details?id=com.example.radiographycalc");
            send.setType("text/plain");
            startActivity(send);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        } else if (id == R.id.about) {
            fragmentTransaction.replace(R.id.container, aF);
        } else {
            // Ids not matched above only close the drawer and report the selection as handled.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        // Reached only by the branches that swap the page.
        fragmentTransaction.commit();
        // The drawer is closed after the commit, so the new page is visible without the user
        // closing the drawer by hand.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Requests an interstitial ad; the listener receives the ad instance
    public void loadInterstitialAd(){
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd is called and receives this activity along with
        // the ad.
        interstitialAd.setAdListener(new AdLoadListener(this, interstitialAd));
    }


    @Override
    public void onBackPressed(){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the drawer is open, Back only closes it instead of leaving the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Default back handling runs first, and the ad request is made afterwards in either
            // case.
            super.onBackPressed();
            loadInterstitialAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView ad = findViewById(R.id.ad);
        // Raised in z-order so the banner is drawn over overlapping sibling views.
        ad.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        fragmentManager = this.getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // HomeFragment is the screen shown when the activity starts; a recreated activity keeps
        // the page that it restores.
        HomeFragment homeF = new HomeFragment();
        if (savedInstanceState == null) fragmentTransaction.replace(R.id.container, homeF);
        // Committed even on recreation, when it is empty, because the transaction was begun
        // unconditionally.
        fragmentTransaction.commit();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer, and syncState sets its
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Registers this activity so that drawer choices reach onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        int id = item.getItemId();
        // Each handled item starts an activity and returns true. Settings opens Setting, and the
        // other two open a web address with ACTION_VIEW.
        if (id == R.id.action_settings) {
            i = new Intent(this, Setting.class);
            startActivity(i);
            return true;
        }
        else if(id==R.id.action_remove) {
            Uri targeturl = Uri.parse("https://play.google.com/store/apps/details?id=com.example.radiographycalc.pro");
            i=new Intent(Intent.ACTION_VIEW,targeturl);
            startActivity(i);
            return true;
        }
        else if(id==R.id.action_rate) {
            Uri targeturl = Uri.parse("https://play.google.com/store/apps/details?id=com.example.radiographycalc");
            i=new Intent(Intent.ACTION_VIEW,targeturl);
            startActivity(i);
            return true;
        }
        // Items not handled above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
