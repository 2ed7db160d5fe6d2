/*
 * Marks one named pack as complete. run looks the pack up through a store query, asks the store's
 * storage to complete it with the task's code and version, and then sets the cached entry's status
 * to 4. A pack missing from the query result stops the task before storage is touched.
 */
package app.mapping;

import actions.StoreAction;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PackCompletionTask implements Task {
    public final PackStore packStore;
    public final String packName;
    public final int code;
    public final long version;

    public PackCompletionTask(PackStore packStore, String packName, int code, long version) {
        this.packStore = packStore;
        this.packName = packName;
        this.code = code;
        this.version = version;
    }

    @Override
    public Object run() {
        Objects.requireNonNull(this.packStore);
        List list = Arrays.asList(new String[]{this.packName});
        // The query asks for this one name only, with action code 6, and reads the entry back from
        // the returned map keyed by pack name.
        PackEntry packEntry = (PackEntry) ((Map) this.packStore.query(new StoreAction(this.packStore, list, 6))).get(this.packName);
        // A missing or already complete entry logs a warning; a missing one stops here, while a
        // complete one still goes on to complete it.
        if(packEntry == null || PackStatus.isComplete(packEntry.state.status)) {
            PackStore.LOG.warn(String.format("Could not find pack %s while trying to complete it", this.packName));
            if(packEntry == null) {
                return null;
            }
        }
        this.packStore.storage.complete(this.packName, this.code, this.version);
        // The status changes only after storage.complete returns, so if that call throws, the
        // entry keeps its old status.
        packEntry.state.status = 4;
        return null;
    }
}
