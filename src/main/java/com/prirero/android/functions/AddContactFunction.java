/*
 * Opens the system screen for inserting a contact, prefilled from the function's parameter map.
 * Each of the seven keys is read as a string, and a missing value becomes an empty string. The
 * values go into a contacts Insert intent with the phone and email typed as work. The activity is
 * started for a result through the given fragment, so the result comes back to that fragment.
 */
package com.prirero.android.functions;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import java.util.Map;

class AddContactFunction extends PrireRoFunction {
    private static final String companyKey = "company";
    private static final String firstNameKey = "fname";
    private static final String lastNameKey = "lname";
    private static final String positionKey = "position";
    private static final String phoneKey = "phone";
    private static final String emailKey = "email";
    private static final String notesKey = "notes";

    @Override
    public void execute(final Fragment fragment) {
        Map<String, Object> params = getParameters();
        // Null values become "" and anything else goes through toString, so a numeric phone value
        // such as 5551234 is passed as the text "5551234".
        String firstName = params.get(firstNameKey) == null ? "" : params.get(firstNameKey).toString();
        String lastName = params.get(lastNameKey) == null ? "" : params.get(lastNameKey).toString();
        String company = params.get(companyKey) == null ? "" : params.get(companyKey).toString();
        String position = params.get(positionKey) == null ? "" : params.get(positionKey).toString();
        String phone = params.get(phoneKey) == null ? "" : params.get(phoneKey).toString();
        String email = params.get(emailKey) == null ? "" : params.get(emailKey).toString();
        String notes = params.get(notesKey) == null ? "" : params.get(notesKey).toString();

        // First and last name are joined with one space: fname "Ana" with no lname gives "Ana ",
        // and with both missing the name is " ".
        Intent i = new Intent(Intent.ACTION_INSERT)
                .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, firstName + " " + lastName)
                .putExtra(ContactsContract.Intents.Insert.COMPANY, company)
                .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, position)
                .putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                .putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .putExtra(ContactsContract.Intents.Insert.NOTES, notes)
                .putExtra("finishActivityOnSaveCompleted", true);
        // The result arrives in the fragment's onActivityResult with request code 27083.
        fragment.startActivityForResult(i, 27083);
    }
}
