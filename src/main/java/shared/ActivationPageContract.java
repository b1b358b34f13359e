/*
 * Splits each activation screen into a passive View that only shows texts, buttons, progress,
 * dialogs and fragments, and a Presenter that decides what to show. The presenter gets the view at
 * construction and calls back into it from observers registered against getLifecycleOwner, so
 * LiveData results stop arriving once that owner is destroyed. Password screens add rating output
 * through PasswordStrengthView.
 */
package shared;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.prirero.android.legalrequirements.data.LegalRequirement;

import java.util.ArrayList;

/**
 * Contract between an activation screen (ActivationPageFragment and its subclasses) and
 * ActivationPagePresenter.
 */
public interface ActivationPageContract {

    interface View {
        void displayTitleText(String text);

        void displayDescriptionText(String text);

        void displayButtonText(String text);

        void enableButton();

        void disableButton();

        void showButton();

        void hideButton();

        void setButtonColor(int buttonColor);

        void setButtonFontColor(int buttonFontColor);

        void showProgressBar();

        void hideProgressBar();

        /**
         * The sync step passes addToBackstack false and clearBackStack true here.
         */
        void showFragment(int navigationId, Bundle bundle, boolean addToBackstack, boolean clearBackStack);

        void showToastMessage(String message);

        void showActivationEmailLoginFragment();

        void showActivationThirdPartyLoginFragment();

        void showActivationSsoFragment();

        void showActivationEventLoginFragment();

        void showActivationAccountLoginLandingFragment();

        void showActivationUniversalLoginFragment();

        void showActivationWithScanFragment();

        void showActivationListPageFragment();

        /**
         * Called with the entered code when legal requirements exist; after acceptance the code
         * comes back through Presenter.submitActivationCode.
         */
        void showEventPolicyDialog(String activationCode, ArrayList<LegalRequirement> legalRequirements);

        void showEventListFragment(String email);

        void showDialog(String title, String message, String positiveButtonText, String negativeButtonText, Object t);

        void showNoInternetDialog();

        void showBackEndErrorDialog(int errorCodeForUI, String i18nKey);

        /**
         * Every network result is observed against this owner.
         */
        LifecycleOwner getLifecycleOwner();

        /** Shows the app's error dialog for an error code of its own. */
        static void showError(View view, int errorCode) {
            view.showBackEndErrorDialog(errorCode, null);
        }
    }

    /** A view that rates a new password as it is typed. */
    interface PasswordStrengthView extends View {
        /**
         * The presenter reaches this only through a cast, so a plain View gets no strength text.
         */
        void displayPasswordDescription(String text, int colorRes);
    }

    interface Presenter {
        void start();

        void stop();

        /**
         * The presenter forwards this to onCodeEntered, which opens sync.
         */
        void submitActivationCode(String code);

        void onDialogButtonClicked();

        void onViewReady();

        void onCodeEntered(String code);

        /**
         * Empties the per-password score cache, so later checks query the backend again.
         */
        void clearPasswordScores();

        /**
         * Also run by start; sets the button background and font colors from the theme.
         */
        void applyTheme();
    }
}
