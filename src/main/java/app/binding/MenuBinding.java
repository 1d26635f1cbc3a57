package app.binding;

import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.ixnora.devraj.gammaraycalc.ui.DecayActivity;
import com.ixnora.devraj.gammaraycalc.ui.DisclaimerActvity;
import com.ixnora.devraj.gammaraycalc.ui.DistanceActivity;
import com.ixnora.devraj.gammaraycalc.ui.ExposureTimeActivity;
import com.ixnora.devraj.gammaraycalc.ui.GeoMatricActivity;
import com.ixnora.devraj.gammaraycalc.ui.InfoActivity;
import com.ixnora.devraj.gammaraycalc.ui.OneYearDecayActivity;
import com.ixnora.devraj.gammaraycalc.ui.PipeScheduleActivity;

import ixnora.devraj.gammaraycalc.R;

import app.ui.EmptyViewModel;
import app.callback.ClickHandler;

/**
 * Binds the menu layout. Each of the ten cards gets its own ClickHandler id, and onClick opens a
 * screen or a share sheet for it.
 */
public class MenuBinding extends MenuBindingBase implements ClickHandler.ClickCallback {

	public final View.OnClickListener disclaimerClickListener;

	public final View.OnClickListener shareClickListener;

	public final View.OnClickListener infoClickListener;

	public final View.OnClickListener decayClickListener;

	public final View.OnClickListener pipeScheduleClickListener;

	public final View.OnClickListener oneYearDecayClickListener;

	public final View.OnClickListener geoMatricClickListener;

	public final View.OnClickListener pipeSchedulePageOneClickListener;

	public final View.OnClickListener exposureTimeClickListener;

	public final View.OnClickListener distanceClickListener;

	// Bits of the bindings that still have to be applied
	public long dirtyFlags = -1L;

	public MenuBinding(DataBindingComponent bindingComponent, View root) {
		// Eleven slots and no id map: slot 0 is the NestedScrollView, slots 1 to 10 are the cards.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
	}

	private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot to card: 1 exposure time, 2 decay, 3 pipe schedule, 4 geo matric, 5 one-year decay,
		// 6 distance, 7 pipe schedule page one, 8 disclaimer, 9 share, 10 info.
		super(bindingComponent, root, 0, (CardView) bindings[10], (CardView) bindings[2], (CardView) bindings[8], (CardView) bindings[6], (CardView) bindings[1], (CardView) bindings[4],
				(CardView) bindings[5], (CardView) bindings[7], (CardView) bindings[3], (CardView) bindings[9]);
		infoCard.setTag(null);
		decayCard.setTag(null);
		disclaimerCard.setTag(null);
		distanceCard.setTag(null);
		exposureTimeCard.setTag(null);
		geoMatricCard.setTag(null);
		oneYearDecayCard.setTag(null);
		pipeSchedulePageOneCard.setTag(null);
		pipeScheduleCard.setTag(null);
		shareCard.setTag(null);
		((NestedScrollView) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);

		// Each callback id equals its card's slot, e.g. info is slot 10 and id 10. onClick
		// switches on these ids, so change both together.
		this.disclaimerClickListener = new ClickHandler(this, 8);
		this.shareClickListener = new ClickHandler(this, 9);
		this.infoClickListener = new ClickHandler(this, 10);
		this.distanceClickListener = new ClickHandler(this, 6);
		this.pipeSchedulePageOneClickListener = new ClickHandler(this, 7);
		this.oneYearDecayClickListener = new ClickHandler(this, 5);
		this.pipeScheduleClickListener = new ClickHandler(this, 3);
		this.geoMatricClickListener = new ClickHandler(this, 4);
		this.exposureTimeClickListener = new ClickHandler(this, 1);
		this.decayClickListener = new ClickHandler(this, 2);

		synchronized (this) {
			// executeBindings() acts only on bit 2, which attaches the card listeners.
			this.dirtyFlags = 2L;
		}

		// Schedule the first binding pass
		requestRebind();
	}

	/**
	 * Opens the screen of the clicked card once a view model is set.
	 *
	 * @param callbackId Callback Identifier
	 * @param view       {@link View} Sender
	 */
	@Override
	public final void onClick(int callbackId, View view) {
		// When ViewModel is attached
		final EmptyViewModel viewModel = this.viewModel;
		// Unknown ids fall through and do nothing. Beyond the null test, the view model itself is
		// never read.
		switch (callbackId) {
			case 1:
				if ((viewModel != null)) {
					view.getContext().startActivity(new Intent(view.getContext(), ExposureTimeActivity.class));
				}
				break;
			case 2:
				if (viewModel != null) {
					view.getContext().startActivity(new Intent(view.getContext(), DecayActivity.class));
				}
				break;
			case 3:
				if (viewModel != null) {
					Intent intent = new Intent(view.getContext(), PipeScheduleActivity.class);
					// Both pipe schedule cards open the same screen. The "page" extra picks 0 here
					// and 1 for the page-one card.
					intent.putExtra("page", 0);
					view.getContext().startActivity(intent);
				}
				break;
			case 4:
				if (viewModel != null) {
					view.getContext().startActivity(new Intent(view.getContext(), GeoMatricActivity.class));
				}
				break;
			case 5:
				if (viewModel != null) {
					view.getContext().startActivity(new Intent(view.getContext(), OneYearDecayActivity.class));
				}
				break;
			case 6:
				if (viewModel != null) {
					view.getContext().startActivity(new Intent(view.getContext(), DistanceActivity.class));
				}
				break;
			case 7:
				if (viewModel != null) {
					Intent intent = new Intent(view.getContext(), PipeScheduleActivity.class);
					intent.putExtra("page", 1);
					view.getContext().startActivity(intent);
				}
				break;
			case 8:
				if (viewModel != null) {
					view.getContext().startActivity(new Intent(view.getContext(), DisclaimerActvity.class));
				}
				break;
			case 9:
				if (viewModel != null) {
					// Implicit SEND with plain text. startActivity throws
					// ActivityNotFoundException if no app can handle it.
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT,
							"This app is to use in Industrial Radiography https://play.google.com/store/apps/details?id=com.example.radiographycalc&hl=en");
					intent.setType("text/plain");
					view.getContext().startActivity(intent);
				}
				break;
			case 10:
				if (viewModel != null) {
					view.getContext().startActivity(new Intent(view.getContext(), InfoActivity.class));
				}
				break;
		}
	}

	/**
	 * Applies the pending bindings to the views.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Listeners are set only on a full bind; the bit set by setViewModel alone leaves them as
		// they are.
		if ((dirtyFlags & 2L) != 0L) {
			this.infoCard.setOnClickListener(this.infoClickListener);
			this.decayCard.setOnClickListener(this.decayClickListener);
			this.disclaimerCard.setOnClickListener(this.disclaimerClickListener);
			this.distanceCard.setOnClickListener(this.distanceClickListener);
			this.exposureTimeCard.setOnClickListener(this.exposureTimeClickListener);
			this.geoMatricCard.setOnClickListener(this.geoMatricClickListener);
			this.oneYearDecayCard.setOnClickListener(this.oneYearDecayClickListener);
			this.pipeSchedulePageOneCard.setOnClickListener(this.pipeSchedulePageOneClickListener);
			this.pipeScheduleCard.setOnClickListener(this.pipeScheduleClickListener);
			this.shareCard.setOnClickListener(this.shareClickListener);
		}
	}

	/**
	 * @return True if bindings are pending else False
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Marks all bindings dirty and schedules a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	/**
	 * No observed fields, so nothing needs a rebind.
	 *
	 * @param localFieldId Index of the observed field
	 * @param observable   Observed field
	 * @param fieldId      Id of the changed property
	 * @return Always false
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}

	/**
	 * Modifies the {@link EmptyViewModel} attached with the {@link androidx.databinding.ViewDataBinding}
	 *
	 * @param viewModel Associate ViewModel with this Binding Class
	 */
	@Override
	public void setViewModel(EmptyViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 1 is outside executeBindings()'s mask, so a new model changes no view; onClick
			// reads the field on each click instead.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}
}
