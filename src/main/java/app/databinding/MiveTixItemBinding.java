/*
 * Abstract binding base for a prediction item with three logos and eight text views, plus four
 * public variables: the MiveTixPrediction shown, a BannerViewModel input handler and one
 * ClickCallback per team. The constructor only stores the views, and binding the variables to them
 * is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;

import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction;

import starting11.BannerViewModel;

public abstract class MiveTixItemBinding extends ViewDataBinding
{
	public MiveTixPrediction mprediction;
	public BannerViewModel mpredictionInputHandler;
	/**
	 * There is a separate callback for the first team and for the second team.
	 */
	public ClickCallback mfirstTeamHandler;
	public ClickCallback msecondTeamHandler;
	public final ImageView firstLogo;
	public final ImageView secondLogo;
	public final ImageView thirdLogo;
	public final TextView firstName;
	public final TextView secondName;
	public final TextView firstScore;
	public final TextView secondScore;
	public final TextView firstLabel;
	public final TextView secondLabel;
	public final TextView resultLabel;
	public final TextView infoLabel;

	public MiveTixItemBinding( Object _bindingComponent, View root_view, ImageView firstLogo, ImageView secondLogo, ImageView thirdLogo, TextView firstName, TextView secondName, TextView firstScore, TextView secondScore, TextView firstLabel, TextView secondLabel, TextView resultLabel, TextView infoLabel )
	{
		// One observable slot is reserved for subclass registrations; each view parameter is
		// stored in the field of the same name.
		super( _bindingComponent , root_view , 1 );
		this.firstLogo = firstLogo;
		this.secondLogo = secondLogo;
		this.thirdLogo = thirdLogo;
		this.firstName = firstName;
		this.secondName = secondName;
		this.firstScore = firstScore;
		this.secondScore = secondScore;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.resultLabel = resultLabel;
		this.infoLabel = infoLabel;
	}
}
