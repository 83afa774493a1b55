/*
 * Holds one saved game as record 1 of a record store: screen ids, money, a nine-slot bag, eight
 * resource counts and eight flags. A new store gets an all-zero record, which reads back as zeros
 * and false.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;

public final class GameStateStore extends RecordStoreBase {
	int playScreen;
	int subScreen;
	int money;
	int[] bag = new int[9];
	int[] resources = new int[8];
	boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8;

	public GameStateStore(final String name) {
		super(name);
	}

	/**
	 * Reads record 1 in the exact order the fields are declared. open() must be called first,
	 * because the record store is null until then.
	 */
	final void loadState() throws IOException, RecordStoreException {
		byte[] record = getRecordStore().getRecord(1);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
				record, 0, record.length));
		playScreen = dis.readInt();
		subScreen = dis.readInt();
		money = dis.readInt();
		for (int i = 0; i < bag.length; i++)
			bag[i] = dis.readInt();
		for (int i = 0; i < resources.length; i++)
			resources[i] = dis.readInt();
		flag1 = dis.readBoolean();
		flag2 = dis.readBoolean();
		flag3 = dis.readBoolean();
		flag4 = dis.readBoolean();
		flag5 = dis.readBoolean();
		flag6 = dis.readBoolean();
		flag7 = dis.readBoolean();
		flag8 = dis.readBoolean();
	}

	/*
	 * Ban ghi cua saveGame voi moi so la 0 va moi co la false
	 */
	final void appendDefault() throws IOException, RecordStoreException {
		// The 88 bytes match the read layout: 20 ints (3 + 9 + 8) of 4 bytes each make 80, plus 8
		// one-byte booleans.
		getRecordStore().addRecord(new byte[88], 0, 88);
	}
}
