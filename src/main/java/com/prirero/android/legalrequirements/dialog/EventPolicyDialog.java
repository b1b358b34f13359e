package com.prirero.android.legalrequirements.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.legalrequirements.PrireRoPolicyCreator;
import com.prirero.android.legalrequirements.data.LegalRequirement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import common.AppState;
import o.Translator;
import common.ViewNameProvider;

public class EventPolicyDialog extends DialogFragment implements PrireRoPolicyCreator.PrireRoPolicyCheckBoxListener, ViewNameProvider {

    /**
     * Bundle key under which callers put the ArrayList of LegalRequirement that onCreate reads
     * back.
     */
    public static final String LEGAL_REQUIREMENTS_ARG = "legal_requirements";

    /**
     * Starts empty, so the checks below see no requirements when no arguments were supplied;
     * otherwise it is replaced by the argument list.
     */
    private ArrayList<LegalRequirement> legalRequirements = new ArrayList<>();

    private LinearLayout prireRoPolicyLayout;

    private Button cancelButton;
    private Button okButton;

    private final Translator translator;

    public interface PolicyDialogListener {

        void onAllPoliciesAccepted();
    }

    /**
     * Supplied via newInstance rather than arguments, so it lives only on this fragment instance.
     */
    private PolicyDialogListener policyDialogListener;


    public static EventPolicyDialog newInstance(PolicyDialogListener policyDialogListener) {
        EventPolicyDialog fragment = new EventPolicyDialog();

        fragment.setPolicyDialogListener(policyDialogListener);

        return fragment;
    }

    private void setPolicyDialogListener(PolicyDialogListener policyDialogListener) {
        this.policyDialogListener = policyDialogListener;
    }

    public EventPolicyDialog() {
        // The translator is captured once and used for the cancel label and the error toast.
        translator = AppState.getTranslator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);

        if (getArguments() != null) {
            legalRequirements = (ArrayList<LegalRequirement>) getArguments().getSerializable(LEGAL_REQUIREMENTS_ARG);
        }
        // Outside touches cannot close the dialog; the back key still closes it through the dialog
        // override below.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // back button dismisses the whole dialog fragment
                EventPolicyDialog.this.dismiss();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_policy_dialog, container, false);

        // Must run before the bottom bar is added, because it creates prireRoPolicyLayout.
        createPrireRoPolicyViewIfNecessary();

        ScrollView policyContainer = (ScrollView) view.findViewById(R.id.policy_container);

        // The bottom bar is appended inside the scrolled policy layout, so the buttons scroll with
        // the policies.
        prireRoPolicyLayout.addView(initBottomBar());

        policyContainer.addView(prireRoPolicyLayout);

        // Listeners are attached last because initBottomBar creates the buttons they use.
        initListeners();

        return view;
    }

    private void initListeners() {

        cancelButton.setOnClickListener(view -> dismiss());

        okButton.setOnClickListener(view -> {
            // The click re-checks acceptance rather than trusting the button's enabled state, and
            // shows a translated error toast when any requirement is unchecked.
            if (areAllPrireRoPolicesAccepted()) {
                // Ids are stored before the listener is notified and before dismissal.
                storeEventLegalRequirementsAcceptedIds();
                if (policyDialogListener != null) {
                    policyDialogListener.onAllPoliciesAccepted();
                }
                dismiss();
            } else {
                Toast.makeText(getActivity(), translator.translateKey("login.legal_requirements.error"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void storeEventLegalRequirementsAcceptedIds() {
        Predicate<LegalRequirement> isAccepted = legalRequirement -> legalRequirement.isAccepted;
        Function<LegalRequirement, String> toId = legalRequirement -> legalRequirement.id;
        // Keeps only accepted requirements and collects their ids; the HashSet then drops
        // duplicate ids before storing.
        List<String> acceptedIdsList = legalRequirements.stream().filter(isAccepted).map(toId)
                .collect(Collectors.toList());
        AppState.INSTANCE.getPreferences().storeEventLegalRequirementsAcceptedIds(new HashSet<>(acceptedIdsList));
    }

    private void createPrireRoPolicyViewIfNecessary() {
        if (hasPrireRoPolicies()) {
            prireRoPolicyLayout = (LinearLayout) new PrireRoPolicyCreator((PrireRoActivity) getActivity(), this).createPrireRoPolicyView(legalRequirements);
        }
    }

    private View initBottomBar() {
        // Inflated without a parent because the caller adds it to the policy layout itself.
        View bottomBar = getLayoutInflater().inflate(R.layout.event_policy_dialog_bottom_bar, null);

        cancelButton = (Button) bottomBar.findViewById(R.id.cancel_button);
        cancelButton.setText(translator.translateKey("general.cancel"));
        okButton = (Button) bottomBar.findViewById(R.id.ok_button);

        return bottomBar;
    }

    private boolean hasPrireRoPolicies() {
        // A null or empty list counts as having no policies, so no policy layout is created.
        return legalRequirements != null && legalRequirements.size() > 0;
    }

    @Override
    public void onPolicyCheckBoxClicked() {
        enableOkButtonWhenAllRequirementsAreChecked();
    }

    /**
     * Runs after each checkbox click, so the OK button mirrors whether all requirements are
     * currently accepted.
     */
    private void enableOkButtonWhenAllRequirementsAreChecked() {
        if (areAllPrireRoPolicesAccepted()) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * An empty list yields true, and once any requirement is unaccepted the result stays false;
     * for example, accepted states true, false, true give false.
     */
    private boolean areAllPrireRoPolicesAccepted() {
        boolean result = true;
        for (LegalRequirement legalRequirement : legalRequirements) {
            if (!legalRequirement.isAccepted || !result)
                result = false;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        // Dropping the listener here stops callbacks to the caller once the view is torn down.
        setPolicyDialogListener(null);
        super.onDestroyView();
    }

    @Override
    public String getViewName() {
        // Fixed name reported through ViewNameProvider for this dialog.
        return "policy-dialog";
    }
}
