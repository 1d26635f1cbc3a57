/*
 * Abstract data-binding base for the menu layout, holding ten menu cards as final fields plus an
 * EmptyViewModel slot. MenuBinding fills the cards from its mapped views and attaches a click
 * listener to each during executeBindings. Its onClick then starts a screen only while viewModel
 * is non-null.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.EmptyViewModel;

/**
 * Menu View Layout Binding
 */
public abstract class MenuBindingBase extends ViewDataBinding {

	public final CardView infoCard;

	public final CardView decayCard;

	public final CardView disclaimerCard;

	public final CardView distanceCard;

	public final CardView exposureTimeCard;

	public final CardView geoMatricCard;

	public final CardView oneYearDecayCard;

	public final CardView pipeSchedulePageOneCard;

	public final CardView pipeScheduleCard;

	public final CardView shareCard;

	/**
	 * MenuBinding.setViewModel writes this field and onClick reads it on each click; while it is
	 * null, every card click does nothing.
	 */
	public EmptyViewModel viewModel;

	/**
	 * MenuBinding supplies the cards in this parameter order, so bindings[10] becomes infoCard and
	 * bindings[2] becomes decayCard; reordering these parameters would attach listeners to the
	 * wrong cards.
	 */
	public MenuBindingBase(Object bindingComponent, View root, int localFieldCount, CardView infoCard, CardView decayCard, CardView disclaimerCard, CardView distanceCard, CardView exposureTimeCard, CardView geoMatricCard, CardView oneYearDecayCard, CardView pipeSchedulePageOneCard, CardView pipeScheduleCard, CardView shareCard) {
		super(bindingComponent, root, localFieldCount);
		this.infoCard = infoCard;
		this.decayCard = decayCard;
		this.disclaimerCard = disclaimerCard;
		this.distanceCard = distanceCard;
		this.exposureTimeCard = exposureTimeCard;
		this.geoMatricCard = geoMatricCard;
		this.oneYearDecayCard = oneYearDecayCard;
		this.pipeSchedulePageOneCard = pipeSchedulePageOneCard;
		this.pipeScheduleCard = pipeScheduleCard;
		this.shareCard = shareCard;
	}

	/**
	 * Modifies the {@link EmptyViewModel} attached with the {@link androidx.databinding.ViewDataBinding}
	 *
	 * @param viewModel Associate ViewModel with this Binding Class
	 */
	public abstract void setViewModel(EmptyViewModel viewModel);
}
