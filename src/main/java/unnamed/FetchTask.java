/*
 * Callable that, when run, prepares the engine obtained from DataService.getEngine(owner) and then
 * returns the result of querying that engine's database with the three strings in constructor
 * order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {
    public final DataService owner;
    public final String arg1;
    public final String arg2;
    public final String arg3;

    public FetchTask(DataService owner, String arg1, String arg2, String arg3) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object call() {
        DataService.getEngine(this.owner).prepare();
        return DataService.getEngine(this.owner).getDatabase().query(this.arg1, this.arg2, this.arg3);
    }
}
