/*
 * Shows the scheduled phone calls of one task as a list, and swaps that list for a fragment
 * container when the user picks a call to reschedule. onCreate reads the task id from the intent
 * and passes it to the injected presenter, which calls back setData with the title and empty-list
 * message. onResume and refresh ask the presenter to fetch the calls, and showLog refills
 * callResponseList in place so the adapter, which holds that same list, shows the new rows. A
 * row's reschedule button goes through the presenter to navigateToCallScheduleDateFragment, which
 * hides the list and pushes the date fragment onto the back stack; once the back stack is empty
 * again, the list comes back.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityScheduleCallsBinding;
import com.teltezo.claimit.databinding.ItemCallSchedulingBinding;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.BaseFragment;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Serves both as the MVP view the presenter drives and as the fragment navigation host its
 * fragments call through pushFragment, clearStack and refresh.
 */
public class PhoneCallScheduleListActivity extends BaseActivity implements BaseFragment.FragmentNavigation, PhoneCallScheduleListContract.View {

    /**
     * Assigned by PhoneCallScheduleListActivity_MembersInjector; onCreate already calls it, so
     * injection must be done by then.
     */
    @Inject
    PhoneCallScheduleListContract.Presenter presenter;
   private ActivityScheduleCallsBinding binding;
    /**
     * The one list the adapter also holds; showLog clears and refills it rather than replacing it,
     * so the adapter's reference stays current.
     */
    List<CallItem> callResponseList = new ArrayList<>();
    /**
     * Passed unchanged to the date fragment as its "bundle" parcelable list argument.
     */
    ArrayList<CallItem> callResponseToReschedule = new ArrayList<>();
    PhoneCallAdapter phoneCallAdapter;

    private String screenTitle;
    private long taskID;
    /**
     * The fragment last given to switchFragment; onBackPressed checks its type.
     */
    private Fragment mContent;
    /**
     * elapsedRealtime of the last toolbar click that was accepted; it starts at 0, so the first
     * click always passes the 1000 ms check.
     */
    private long mLastClickTime = 0;
    /**
     * Always puts the task id under "id"; "millis" is added only when dateTime is non-null, and
     * this class reads back only "id".
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime){
        Intent intent= new Intent(context,PhoneCallScheduleListActivity.class);
        intent.putExtra("id",id);
        if (dateTime!=null)
            intent.putExtra("millis",dateTime.getMillis());
        return intent ;
    }

    @Override
    protected void injectView() {
        // Builds this screen's subcomponent from a module bound to this activity, then fills the
        // @Inject fields.
        App.getAppComponent().plus(new PhoneCallScheduleListModule(this)).inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=ActivityScheduleCallsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing "id" extra gives 0, and that value still goes to the presenter.
        taskID=getIntent().getLongExtra("id",0);
        // Must come after the binding is inflated, because the presenter calls setData right away
        // and setData writes to binding.tvDescriptionMessage.
        presenter.onCreate(taskID,this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(PhoneCallScheduleListActivity.this));
        // The adapter wraps callResponseList itself rather than a copy of it.
        phoneCallAdapter=new PhoneCallAdapter(callResponseList);
        binding.recyclerView.setAdapter(phoneCallAdapter);

        // Runs after every back-stack change; only when the last entry is gone does it show the
        // list again and recheck the empty message.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {

            if(getSupportFragmentManager().getBackStackEntryCount() == 0) {

                handleFragmentVisibility(false);
                checkEmpty();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, so rows changed in another
        // screen show up.
        presenter.fetchLog();
    }

    @Override
    public void showError(String message) {
        Utils.showSnackBar(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setData(String toolbarTitle,String emptyMessage) {
        setTitle(toolbarTitle);
        screenTitle=toolbarTitle;
        binding.tvDescriptionMessage.setText(HtmlCompat.fromHtml(emptyMessage, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
    }

    /**
     * The message shows only when there are no rows, and is hidden otherwise. The rows are redrawn
     * either way.
     */
    private void checkEmpty() {
        if (callResponseList.isEmpty()){
            binding.tvDescriptionMessage.setVisibility(View.VISIBLE);
        }
        else{
            binding.tvDescriptionMessage.setVisibility(View.GONE);
        }
        // The whole list may have been replaced, so every row is redrawn rather than just the
        // changed ones.
        phoneCallAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces whatever the container holds. When saved, the back-stack entry is named by the
     * fragment's class name, which is the name clearStack can pop to; commitAllowingStateLoss lets
     * this run after state is saved, at the cost of that state.
     */
    public void switchFragment(Fragment f, boolean saveToBackStack) {
        mContent = f;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        fragmentTransaction.replace(R.id.container, f);
        if (saveToBackStack) {
            fragmentTransaction.addToBackStack(f.getClass().getName());
        }
        fragmentTransaction.commitAllowingStateLoss();
    }




    @Override
    public void navigateToCallScheduleDateFragment(int callNumber, int appointmentId) {
        // Pops every existing back-stack entry first, so the date fragment ends up as the only
        // one.
        clearStack(null);
        handleFragmentVisibility(true);
        CallScheduleDateFragment fragment = new CallScheduleDateFragment();
        Bundle args=new Bundle();
        args.putInt("call_number", callNumber);
        args.putInt("appointment_id", appointmentId);
        args.putParcelableArrayList("bundle", callResponseToReschedule);
        args.putLong("id",taskID);
        args.putString("title", screenTitle);
        fragment.setArguments(args);
        switchFragment(fragment, true);
    }

    /**
     * The list and the fragment container are never both visible: true shows the container, false
     * shows the list.
     */
    @Override
    public void handleFragmentVisibility(boolean isVisible) {
        if (isVisible) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
        }
    }


    @Override
    public void showConnectionError() {
        Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this,getString(R.string.connection_alert)),Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void pushFragment(Fragment fragment) {
        // Always adds the fragment to the back stack, so back returns to whatever was shown
        // before.
        switchFragment(fragment,true);
    }


    @Override
    public void clearStack(String fragmentName) {
        // A null name pops the whole stack; a given name pops down to and including the most
        // recent entry with that name.
        getSupportFragmentManager().popBackStack(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void refresh() {
        presenter.fetchLog();
    }
    @Override
    public void showLog(List<CallItem> callItemList) {
        callResponseList.clear();
        callResponseList.addAll(callItemList);
        checkEmpty();
    }



    /**
     * Binds each CallItem to one row and sets the text, strike-through, button state and status
     * colour from its status string.
     */
    private class PhoneCallAdapter extends RecyclerView.Adapter<PhoneCallAdapter.MyViewHolder> {

        private Context context;
        private final List<CallItem> callItemList;

        public PhoneCallAdapter(List<CallItem> callItemList){
            this.callItemList=callItemList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Keeps the parent's context, which the row binding uses for string, drawable and
            // colour lookups.
            context=parent.getContext();
            return new MyViewHolder(ItemCallSchedulingBinding.inflate(getLayoutInflater(),parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            CallItem callinfo= callItemList.get(position);
            // Fills the localized template with the call number and the day, using the app's
            // current locale.
            holder.itemCallSchedulingBinding.tvCallNoDay.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context,getString(R.string.call_no_day_no)), callinfo.getCallNo(), callinfo.getDay()));
            holder.itemCallSchedulingBinding.tvCallDate.setText(callinfo.getDate());
            holder.itemCallSchedulingBinding.tvCallTimeRange.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context,getString(R.string.call_between_day)), callinfo.getStartTime(), callinfo.getEndTime()));
            holder.itemCallSchedulingBinding.callStatusLabel.setText(callinfo.getStatus());
            // Matches the exact, case-sensitive status text. Rows are recycled, so each branch
            // sets or clears the strike-through flag and the button state itself; an unmatched
            // status only hides the previous time range.
            switch (callinfo.getStatus()){
                // Rescheduled: the current range is struck through and the reschedule button is
                // greyed out and disabled.
                case "Rescheduled":
                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context,getString(R.string.call_between_day)), callinfo.getStartTime(), callinfo.getEndTime()));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setBackground(ContextCompat.getDrawable(context,R.drawable.solid_gray_pink_border));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setClickable(false);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setEnabled(false);
                    holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_pending);
                    holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this,R.color.color_yellow));
                    break;
                // Pending: when a previous date exists, the old range shows struck through above
                // the current one; the current range is unstruck and the button is enabled.
                case "Pending":

                    if (!TextUtils.isEmpty(callinfo.getPreviousDate())) {
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.VISIBLE);
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context,getString(R.string.call_between_day)), callinfo.getPrevoiusStartTime(), callinfo.getPrevoiusEndTime()));
                    }
                    else {
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    }
                    // Clears only the strike-through bit and keeps the other paint flags, e.g.
                    // flags 0x11 with STRIKE_THRU 0x10 become 0x01.
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setBackground(ContextCompat.getDrawable(context,R.drawable.pink_border));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setClickable(true);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setEnabled(true);
                    holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_pending);
                    holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this,R.color.color_yellow));
                    break;
                // Expired falls through into the Completed block; the inner if checks later which
                // of the two it is.
                case "Expired":

                case "Completed":
                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setBackground(ContextCompat.getDrawable(context,R.drawable.solid_gray_pink_border));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setClickable(false);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setEnabled(false);
                    if (callinfo.getStatus().equalsIgnoreCase("Completed")){
                        holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_completed);
                        holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this,R.color.color_green));
                    }
                    else if (callinfo.getStatus().equalsIgnoreCase("Expired")){
                        holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_expired);
                        holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this,R.color.color_red));
                        // An expired call that had been moved from a previous date shows its
                        // current range struck through.
                        if (!TextUtils.isEmpty(callinfo.getPreviousDate())){
                            holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        else{
                            holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                        }
                    }
                    else{
                        holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_pending);
                        holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this,R.color.color_yellow));

                    }
                    break;
                // Incompleted sets only the range, colour and icon; the button keeps whatever
                // state it had.
                case "Incompleted":
                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this,R.color.color_red));
                    holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_incompleted);
                    break;
                default:
                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);

            }

            // Set again on every bind so the click uses this row's item. getCallNo must be numeric
            // text, or parseInt throws NumberFormatException; disabled buttons don't trigger it.
            holder.itemCallSchedulingBinding.reScheduleBtn.setOnClickListener(view -> {
                presenter.onCallDetails(Integer.parseInt(callinfo.getCallNo()),callinfo.getId());
            });


        }

        @Override
        public int getItemCount() {
            return callItemList.size();
        }

        /**
         * Holds the row's view binding so onBindViewHolder can reach the row's views without
         * looking them up.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder {
            ItemCallSchedulingBinding itemCallSchedulingBinding;
            public MyViewHolder(@NonNull ItemCallSchedulingBinding itemCallSchedulingBinding) {
                super(itemCallSchedulingBinding.getRoot());
                this.itemCallSchedulingBinding=itemCallSchedulingBinding;

            }
        }
    }


    @Override
    public void onBackPressed() {
        // When the calendar event fragment was the last one switched in, back closes the whole
        // screen instead of popping the back stack.
        if(mContent instanceof PhoneCallCalendarEventFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicks within 1000 ms of the last accepted one skip the home handling but still go to
        // super; e.g. clicks at 5000 and 5600 ms: the second is skipped.
        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return super.onOptionsItemSelected(item);
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (item.getItemId()) {
            // The toolbar's up arrow acts the same as the back button.
            case android.R.id.home:
               onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
