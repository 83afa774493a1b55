import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class RecordStoreBase {
	private String name;
	private RecordStore recordStore;

	public RecordStoreBase(final String name) {
		this.name = name;
	}

	/*
	 * Mo kho, tao moi neu chua co; kho moi duoc ghi ban ghi mac dinh
	 */
	public void open() throws IOException, RecordStoreException {
		recordStore = RecordStore.openRecordStore(name, true);
		if (recordStore.getNumRecords() == 0) {
			appendDefault();
		}
	}

	public void close() throws RecordStoreException {
		recordStore.closeRecordStore();
		recordStore = null;
	}

	public RecordStore getRecordStore() {
		return recordStore;
	}

	abstract void appendDefault() throws IOException, RecordStoreException;
}
