/*
 * Binds a pre-match statistics screen to a fragment's view model: kickoff, the two form lists,
 * head-to-head, average ages and heights, managers, referee and stadium. Setting the fragment
 * variable, or a change in any observed LiveData, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and reads only the LiveData
 * whose bits are set, registering each as observer slot 0 to 6. It then pushes text, list items
 * and gone states to the views. Bits from 0x400 up are set only on the local copy during that
 * pass, to record which values were null for the later visibility steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.BindingConfig;
import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import app.comments.MatchEventsFragment;
import app.events.Manager;
import app.events.MatchDetails;
import app.helper.Navigation;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * The superclass constructor receives twenty typed views and exposes them as fields such as
 * kickoff and headToHeadList; this class adds the five icons and all of the binding logic.
 */
public final class PreMatchStatsBinding extends ProfileBinding4 {

    /**
     * Maps ids of views that carry no binding expression to slots 26 to 31 of the bindings array,
     * so mapBindings can place them too; the other slots are filled from the layout's binding
     * tags.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Row icons, each given the same flag as its row in executeBindings: first with heights,
     * second with ages, third with form, fourth with referee, fifth with managers.
     */
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final AppCompatImageView fifthIcon;
    /**
     * Bits 0x1 to 0x40 mark the seven observed LiveData (registration ids 0 to 6), 0x100 the
     * profile variable and 0x200 a full rebind. Every read and write of this field happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.facebook.stetho.R.id.title, 26);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.preMatchLayout, 27);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.preMatch, 28);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.stadium, 29);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.bottomDivider, 30);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.poweredByForzaFootball, 31);
    }

    /**
     * mapBindings walks root and fills an array of 0x20 (32) entries indexed by layout slot, which
     * the private constructor then unpacks.
     */
    public PreMatchStatsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root,
                0x20, null, VIEW_IDS));
    }

    /**
     * Slot numbers are fixed by the layout: slot 0 is the root NestedScrollView, slots 5, 8, 12,
     * 16 and 20 are the icons, and the rest go to the superclass in its parameter order.
     */
    private PreMatchStatsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[17],
                (RecyclerView) bindings[23],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[13],
                (RecyclerView) bindings[21],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (ConstraintLayout) bindings[24],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[22]);

        // All bits set so any query before the first bind sees pending work; invalidateAll below
        // then replaces this value with 0x200.
        dirtyFlags = -(1L);

        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.averageAgeLabel.setTag(null);
        this.awayAverageAge.setTag(null);
        this.homeAverageAge.setTag(null);
        this.homeFormList.setTag(null);
        this.awayManagerName.setTag(null);
        this.homeManagerName.setTag(null);
        this.managersLabel.setTag(null);
        this.headToHeadLayout.setTag(null);
        this.averageHeightLabel.setTag(null);
        this.awayAverageHeight.setTag(null);
        this.homeAverageHeight.setTag(null);
        this.awayFormList.setTag(null);
        this.kickoffLabel.setTag(null);
        this.kickoff.setTag(null);
        this.headToHeadList.setTag(null);
        ((NestedScrollView) bindings[0x0]).setTag(null);
        this.firstIcon = (AppCompatImageView) bindings[0xc];
        this.firstIcon.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[0x10];
        this.secondIcon.setTag(null);
        this.thirdIcon = (AppCompatImageView) bindings[0x14];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (AppCompatImageView) bindings[0x5];
        this.fourthIcon.setTag(null);
        this.fifthIcon = (AppCompatImageView) bindings[0x8];
        this.fifthIcon.setTag(null);
        this.refereeLabel.setTag(null);
        this.referee.setTag(null);
        this.stadiumLayout.setTag(null);
        this.stadium.setTag(null);
        this.formLabel.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be looked up again
        // from the view.
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Schedules the first executeBindings; 0x200 matches every mask tested there, so every
        // view is set on that pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0x0 :
                {
                    boolean propertyChange = false;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                            propertyChange = true;
                        }
                    }
                    return propertyChange;
                }
            case 0x1 :
                return onChangeMatch(fieldId);
            case 0x2 :
                return onChangeHomeForm(fieldId);
            case 0x3 :
                return onChangeStats(fieldId);
            case 0x4 :
                return onChangeKickoffDate(fieldId);
            case 0x5 :
                return onChangeHeadToHead(fieldId);
            case 0x6 :
                return onChangeKickoffTime(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (244 == variableId) {
            // Accepted, but this layout does not bind it.
        }
        else if (61 == variableId) {
            this.profile = (MatchEventsFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each onChange method turns a whole-value change (fieldId 0) of one LiveData into its own
     * dirty bit and reports it handled; other field ids leave the flags untouched.
     */
    public final boolean onChangeHomeForm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMatch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStats(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHeadToHead(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeKickoffTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeKickoffDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long DirtyFlags = 0;
        synchronized (this) {
            DirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        MatchEventsFragment Profile = profile;
        int secondIndex;
        // Index of the away value in the two-element age and height lists, index 0 being the home
        // value. It is read only inside the stats branch, whose mask 0x308 equals this one, so
        // wherever it is used it is 1.
        if ((DirtyFlags & 0x308L) != 0L) {
            secondIndex = 1;
        } else {
            secondIndex = 0;
        }
        MatchDetailViewModel2 viewModel;
        boolean awayFormNull;
        String awayAverageHeightText;
        boolean averageHeightsNull;
        boolean averageAgesNull;
        Manager awayManager;
        List awayFormItems;
        boolean homeManagerNull;
        String homeManagerFullName;
        String awayAverageAgeText;
        boolean headToHeadNull;
        String homeAverageAgeText;
        boolean stadiumNull;
        String kickoffText;
        String awayManagerFullName;
        String stadiumName;
        String refereeName;
        String homeAverageHeightText;
        BindingConfig bindingConfig;
        boolean refereeNull;
        LiveData homeFormLiveData;
        List headToHeadItems;
        List homeFormItems;
        ItemBinding itemBinding;
        boolean kickoffNull;
        // 0x37f covers the seven LiveData bits, the fragment and full rebind; when none is set
        // nothing is read and the else branch resets every derived value.
        if ((0x37fL & DirtyFlags) != 0L) {
            // Both list adapters come only from the fragment, so they are refetched only when the
            // fragment changed or on a full rebind.
            if ((DirtyFlags & 0x300L) != 0L && Profile != null) {
                bindingConfig = (BindingConfig) Profile.getConcatAdapter();
                itemBinding = (ItemBinding) Profile.getPlaceholderAdapter();
            } else {
                bindingConfig = null;
                itemBinding = null;
            }
            // The view model is fetched on every pass because each LiveData read below goes
            // through it; with no fragment every LiveData is null and each observer slot is
            // registered with null.
            if (Profile != null) {
                viewModel = Profile.getViewModel();
            } else {
                viewModel = null;
            }
            // 0x305 includes home form's 0x4 as well as away form's 0x1, so the shared form
            // visibility later always has the away list's null state when either list changes.
            long awayFormDirty = DirtyFlags & 0x305L;
            if (awayFormDirty != 0L) {
                LiveData awayFormLiveData;
                if (viewModel != null) {
                    awayFormLiveData = viewModel.secondaryWdl;
                } else {
                    awayFormLiveData = null;
                }
                // Points observer slot 0 at the current LiveData, so a change of view model moves
                // the observation to the new instance.
                updateLiveDataRegistration(0, awayFormLiveData);
                if (awayFormLiveData != null) {
                    awayFormItems = (List) awayFormLiveData.getValue();
                } else {
                    awayFormItems = null;
                }
                awayFormNull = awayFormItems == null;
                // 0x2000 records a null away list and 0x1000 a non-null one; only 0x1000 triggers
                // the home-list check further down.
                if (awayFormDirty != 0L) {
                    if (awayFormNull) {
                        DirtyFlags |= 0x2000L;
                    } else {
                        DirtyFlags |= 0x1000L;
                    }
                }
            } else {
                awayFormItems = null;
                awayFormNull = false;
            }
            if ((DirtyFlags & 0x302L) != 0L) {
                LiveData matchLiveData;
                if (viewModel != null) {
                    matchLiveData = viewModel.match;
                } else {
                    matchLiveData = null;
                }
                updateLiveDataRegistration(1, matchLiveData);
                Match match;
                if (matchLiveData != null) {
                    match = (Match) matchLiveData.getValue();
                } else {
                    match = null;
                }
                // Only whether the match has a kickoff time is used; it decides the kickoffLabel
                // and kickoff visibility.
                kickoffNull = (match != null ? match.getKickoffAt() : null) == null;
            } else {
                kickoffNull = false;
            }
            if ((DirtyFlags & 0x304L) != 0L) {
                if (viewModel != null) {
                    homeFormLiveData = viewModel.wdl;
                } else {
                    homeFormLiveData = null;
                }
                updateLiveDataRegistration(2, homeFormLiveData);
                if (homeFormLiveData != null) {
                    homeFormItems = (List) homeFormLiveData.getValue();
                } else {
                    homeFormItems = null;
                }
            } else {
                homeFormLiveData = null;
                homeFormItems = null;
            }
            // Every value in this branch comes from the match details; a null details object or
            // null sub-field leaves its text null and sets the matching null flag used for that
            // row's visibility.
            long statsDirty = DirtyFlags & 0x308L;
            if (statsDirty != 0L) {
                LiveData statsLiveData;
                if (viewModel != null) {
                    statsLiveData = viewModel.matchDetails;
                } else {
                    statsLiveData = null;
                }
                updateLiveDataRegistration(3, statsLiveData);
                MatchDetails stats;
                if (statsLiveData != null) {
                    stats = (MatchDetails) statsLiveData.getValue();
                } else {
                    stats = null;
                }
                List<Float> averageAges;
                MatchDetails.Stadium stadiumInfo;
                MatchDetails.Managers managers;
                List<Float> averageHeights;
                if (stats != null) {
                    refereeName = stats.mainRefereeName;
                    averageHeights = stats.averageSquadHeight;
                    managers = stats.managers;
                    stadiumInfo = stats.stadium;
                    averageAges = stats.averageSquadAge;
                } else {
                    averageAges = null;
                    stadiumInfo = null;
                    refereeName = null;
                    managers = null;
                    averageHeights = null;
                }
                refereeNull = refereeName == null;
                averageHeightsNull = averageHeights == null;
                stadiumNull = stadiumInfo == null;
                averageAgesNull = averageAges == null;
                Float awayHeight;
                Float homeHeight;
                // The list must hold at least two entries, since get(1) is called. Example:
                // heights [180.5, 178.0] give home text "180.5" and away text "178.0".
                if (averageHeights != null) {
                    awayHeight = averageHeights.get(secondIndex);
                    homeHeight = averageHeights.get(0);
                } else {
                    homeHeight = null;
                    awayHeight = null;
                }
                Manager homeManager;
                if (managers != null) {
                    homeManager = managers.home;
                    awayManager = managers.away;
                } else {
                    awayManager = null;
                    homeManager = null;
                }
                stadiumName = stadiumInfo != null ? stadiumInfo.name : null;
                Float awayAge;
                Float homeAge;
                if (averageAges != null) {
                    awayAge = averageAges.get(secondIndex);
                    homeAge = averageAges.get(0);
                } else {
                    homeAge = null;
                    awayAge = null;
                }
                awayAverageHeightText = awayHeight != null ? awayHeight.toString() : null;
                if (homeHeight != null) {
                    homeAverageHeightText = homeHeight.toString();
                } else {
                    homeAverageHeightText = null;
                }
                String homeFirstName;
                String homeLastName;
                if (homeManager != null) {
                    homeLastName = homeManager.lastName;
                    homeFirstName = homeManager.firstName;
                } else {
                    homeFirstName = null;
                    homeLastName = null;
                }
                // 0x8000 marks a missing home manager and 0x4000 a present one; the away manager
                // is checked only under 0x4000, so a null home manager alone decides hiding.
                homeManagerNull = homeManager == null;
                if (statsDirty != 0L) {
                    if (homeManagerNull) {
                        DirtyFlags |= 0x8000L;
                    } else {
                        DirtyFlags |= 0x4000L;
                    }
                }
                String awayLastName;
                String awayFirstName;
                if (awayManager != null) {
                    awayLastName = awayManager.lastName;
                    awayFirstName = awayManager.firstName;
                } else {
                    awayLastName = null;
                    awayFirstName = null;
                }
                String awayAgeValue = awayAge != null ? awayAge.toString() : null;
                String homeAgeValue = homeAge != null ? homeAge.toString() : null;
                // The shown name is the first name, a space, then the last name; when either
                // manager is missing the managers row is flagged for hiding, so its text is not
                // relied on.
                String homeFirstNameSpaced = homeFirstName + " ";
                String awayFirstNameSpaced = awayFirstName + " ";
                // The age value is inserted into the stats_sdk_average_years resource, fetched
                // through each target view's own resources.
                String awayAgeString = awayAverageAge.getResources().getString(com.ajansnaber.goztepe.R.string.stats_sdk_average_years, awayAgeValue);
                String homeAgeString = homeAverageAge.getResources().getString(com.ajansnaber.goztepe.R.string.stats_sdk_average_years, homeAgeValue);
                homeManagerFullName = Navigation.concat(homeFirstNameSpaced, homeLastName);
                awayManagerFullName = Navigation.concat(awayFirstNameSpaced, awayLastName);
                awayAverageAgeText = String.format(awayAgeString);
                homeAverageAgeText = String.format(homeAgeString);
            } else {
                awayManagerFullName = null;
                homeAverageAgeText = null;
                homeManagerFullName = null;
                awayAverageAgeText = null;
                refereeNull = false;
                averageHeightsNull = false;
                stadiumNull = false;
                averageAgesNull = false;
                awayAverageHeightText = null;
                refereeName = null;
                homeAverageHeightText = null;
                homeManagerNull = false;
                awayManager = null;
                stadiumName = null;
            }
            // 0x350 covers kickoff date 0x10 and time 0x40; both are read whenever either changes
            // because one string combines them, with the time as the first format argument and the
            // date as the second.
            if ((0x350L & DirtyFlags) != 0L) {
                LiveData kickoffDateLiveData;
                LiveData kickoffTimeLiveData;
                if (viewModel != null) {
                    kickoffDateLiveData = viewModel.headerTitle;
                    kickoffTimeLiveData = viewModel.headerSubtitle;
                } else {
                    kickoffDateLiveData = null;
                    kickoffTimeLiveData = null;
                }
                updateLiveDataRegistration(4, kickoffDateLiveData);
                updateLiveDataRegistration(6, kickoffTimeLiveData);
                String kickoffDate = kickoffDateLiveData != null ? (String) kickoffDateLiveData.getValue() : null;
                String kickoffTime = kickoffTimeLiveData != null ? (String) kickoffTimeLiveData.getValue() : null;
                kickoffText = String.format(kickoff.getResources()
                        .getString(com.ajansnaber.goztepe.R.string.stats_sdk_kick_off_scheme, kickoffTime, kickoffDate));
            } else {
                kickoffText = null;
            }
            long headToHeadDirty = DirtyFlags & 0x320L;
            if (headToHeadDirty != 0L) {
                LiveData headToHeadLiveData;
                if (viewModel != null) {
                    headToHeadLiveData = viewModel.headToHead;
                } else {
                    headToHeadLiveData = null;
                }
                updateLiveDataRegistration(5, headToHeadLiveData);
                if (headToHeadLiveData != null) {
                    headToHeadItems = (List) headToHeadLiveData.getValue();
                } else {
                    headToHeadItems = null;
                }
                headToHeadNull = headToHeadItems == null;
                // 0x800 records a null head-to-head list and 0x400 a non-null one; only a non-null
                // list is checked for emptiness next.
                if (headToHeadDirty != 0L) {
                    if (headToHeadNull) {
                        DirtyFlags |= 0x800L;
                    } else {
                        DirtyFlags |= 0x400L;
                    }
                }
            } else {
                headToHeadNull = false;
                headToHeadItems = null;
            }
        } else {
            viewModel = null;
            awayManagerFullName = null;
            homeManagerNull = false;
            homeAverageAgeText = null;
            awayAverageAgeText = null;
            headToHeadItems = null;
            kickoffText = null;
            homeFormItems = null;
            awayAverageHeightText = null;
            awayManager = null;
            homeAverageHeightText = null;
            awayFormItems = null;
            stadiumName = null;
            averageHeightsNull = false;
            averageAgesNull = false;
            kickoffNull = false;
            stadiumNull = false;
            homeManagerFullName = null;
            bindingConfig = null;
            homeFormLiveData = null;
            headToHeadNull = false;
            refereeNull = false;
            awayFormNull = false;
            itemBinding = null;
            refereeName = null;
        }
        // Example: an empty head-to-head list sets 0x400 and makes this true, so hideHeadToHead
        // treats it the same as a null list.
        boolean headToHeadEmpty = (DirtyFlags & 0x400L) != 0L && headToHeadItems != null ? headToHeadItems.isEmpty() : false;
        boolean formMissing;
        // 0x1000 means the away form list is non-null. The home form is read again here, from the
        // view model when the earlier branch skipped it, for instance when only bit 0x1 was set,
        // so a null home list still marks the form section missing.
        if ((DirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                homeFormLiveData = viewModel.wdl;
            }
            updateLiveDataRegistration(2, homeFormLiveData);
            if (homeFormLiveData != null) {
                homeFormItems = (List) homeFormLiveData.getValue();
            }
            formMissing = homeFormItems == null;
        } else {
            formMissing = false;
        }
        // Example: home manager present and away manager null set 0x4000, so this is true and
        // hideManagers below flags the whole managers row.
        boolean awayManagerNull = (DirtyFlags & 0x4000L) != 0L && awayManager == null;
        long headToHeadFlags = DirtyFlags & 0x320L;
        boolean hideHeadToHead;
        if (headToHeadFlags != 0L) {
            hideHeadToHead = headToHeadNull ? true : headToHeadEmpty;
        } else {
            hideHeadToHead = false;
        }
        long formFlags = DirtyFlags & 0x305L;
        // Form views are flagged when either list is null: a null away list sets the flag here, a
        // null home list was caught above. Example: a non-null away list with a null home list
        // sets 0x1000 and leaves formMissing true.
        if (formFlags != 0L) {
            if (awayFormNull) {
                formMissing = true;
            }
        } else {
            formMissing = false;
        }
        long statsFlags = DirtyFlags & 0x308L;
        boolean hideManagers;
        if (statsFlags != 0L) {
            hideManagers = homeManagerNull ? true : awayManagerNull;
        } else {
            hideManagers = false;
        }

        // All match-detail views update together; each row's label, value and icon receive the
        // same null flag, so a row's views always share one state.
        if (statsFlags != 0L) {
            ViewExtensionsKt.setGoneState(averageAgeLabel, averageAgesNull);
            TextViewBindings.setTextIfChanged(awayAverageAge, awayAverageAgeText);
            ViewExtensionsKt.setGoneState(awayAverageAge, averageAgesNull);
            TextViewBindings.setTextIfChanged(homeAverageAge, homeAverageAgeText);
            ViewExtensionsKt.setGoneState(homeAverageAge, averageAgesNull);
            ViewExtensionsKt.setGoneState(awayManagerName, hideManagers);
            TextViewBindings.setTextIfChanged(awayManagerName, awayManagerFullName);
            TextViewBindings.setTextIfChanged(homeManagerName, homeManagerFullName);
            ViewExtensionsKt.setGoneState(homeManagerName, hideManagers);
            ViewExtensionsKt.setGoneState(managersLabel, hideManagers);
            ViewExtensionsKt.setGoneState(averageHeightLabel, averageHeightsNull);
            TextViewBindings.setTextIfChanged(awayAverageHeight, awayAverageHeightText);
            ViewExtensionsKt.setGoneState(awayAverageHeight, averageHeightsNull);
            TextViewBindings.setTextIfChanged(homeAverageHeight, homeAverageHeightText);
            ViewExtensionsKt.setGoneState(homeAverageHeight, averageHeightsNull);
            ViewExtensionsKt.setGoneState(firstIcon, averageHeightsNull);
            ViewExtensionsKt.setGoneState(secondIcon, averageAgesNull);
            ViewExtensionsKt.setGoneState(fourthIcon, refereeNull);
            ViewExtensionsKt.setGoneState(fifthIcon, hideManagers);
            ViewExtensionsKt.setGoneState(refereeLabel, refereeNull);
            TextViewBindings.setTextIfChanged(referee, refereeName);
            ViewExtensionsKt.setGoneState(referee, refereeNull);
            ViewExtensionsKt.setGoneState(stadiumLayout, stadiumNull);
            TextViewBindings.setTextIfChanged(stadium, stadiumName);
        }

        // On a fragment change or full rebind both form lists get the same item binding, and the
        // head-to-head list gets the fragment's other value with a null third argument.
        if ((DirtyFlags & 0x300L) != 0L) {
            ViewExtensionsKt.setItemBinding(homeFormList, itemBinding);
            ViewExtensionsKt.setItemBinding(awayFormList, itemBinding);
            ViewExtensionsKt.setRecyclerItems(headToHeadList, bindingConfig, null);
        }

        // One-time list setup on a full rebind only; setNestedScrollingEnabled exists on View only
        // from API 21, hence the version check before calling it.
        if ((0x200L & DirtyFlags) != 0L) {
            homeFormList.setHasFixedSize(false);
            awayFormList.setHasFixedSize(false);
            if (getBuildSdkInt() >= 21) {
                homeFormList.setNestedScrollingEnabled(false);
                awayFormList.setNestedScrollingEnabled(false);
            }
        }

        // Uses the same mask as the away form read, so formMissing has been computed whenever
        // these four views are updated.
        if (formFlags != 0L) {
            ViewExtensionsKt.setGoneState(homeFormList, formMissing);
            ViewExtensionsKt.setGoneState(awayFormList, formMissing);
            ViewExtensionsKt.setGoneState(thirdIcon, formMissing);
            ViewExtensionsKt.setGoneState(formLabel, formMissing);
        }

        // Home items follow 0x4 and away items follow 0x1 below, so a change in one list does not
        // reset the other list's items.
        if ((0x304L & DirtyFlags) != 0L) {
            ViewExtensionsKt.setListItems(homeFormList, homeFormItems);
        }

        if (headToHeadFlags != 0L) {
            ViewExtensionsKt.setGoneState(headToHeadLayout, hideHeadToHead);
            ViewExtensionsKt.setListItems(headToHeadList, headToHeadItems);
        }

        if ((0x301L & DirtyFlags) != 0L) {
            ViewExtensionsKt.setListItems(awayFormList, awayFormItems);
        }

        // Kickoff visibility follows the match bit, while its text follows the date and time bits
        // below; the two come from different LiveData and update independently.
        if ((DirtyFlags & 0x302L) != 0L) {
            ViewExtensionsKt.setGoneState(kickoffLabel, kickoffNull);
            ViewExtensionsKt.setGoneState(kickoff, kickoffNull);
        }

        if ((DirtyFlags & 0x350L) != 0L) {
            TextViewBindings.setTextIfChanged(kickoff, kickoffText);
        }
    }
}
