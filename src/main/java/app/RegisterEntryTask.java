package app;

public final class RegisterEntryTask implements Runnable {
    public final EntryController controller;

    @Override
    public final void run() {
        EntryFactory.Entry entry = this.controller.createEntry(this.controller.options.key);
        EntryHolder holder = new EntryHolder(entry);
        this.controller.entries.put(1028, entry);
        // Register the holder under the same id, then commit and start the registry.
        this.controller.registry.register(1028, holder);
        this.controller.registry.commit();
        this.controller.registry.start();
    }

    public RegisterEntryTask(EntryController entryController) {
        this.controller = entryController;
    }
}
