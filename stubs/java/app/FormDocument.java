// Stand-in for the PDF SDK, which no registry serves; a document with form fields, found by name
// through its form provider.
package app;

public interface FormDocument {
    FormProvider getFormProvider();

    /** Finds a document's form fields. */
    interface FormProvider {
        FormFieldEntry getFieldByName(String name);
    }
}
