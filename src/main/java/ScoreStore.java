/*
 * Keeps the five best scores and their names, highest first, serialised as a UTF name followed by
 * an int score for each rank in record 1. loadScores and addScore each open and close the store
 * themselves, so callers need no open() around them.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;

public final class ScoreStore extends RecordStoreBase {
	String[] names = new String[] { "", "", "", "", "" };
	int[] scores = new int[5]; // 5 diem cao nhat, cao nhat truoc

	public ScoreStore(final String name) {
		super(name);
	}

	final void loadScores() throws IOException, RecordStoreException {
		open();
		byte[] record = getRecordStore().getRecord(1);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
				record, 0, record.length));
		for (int i = 0; i < scores.length; i++) {
			names[i] = dis.readUTF();
			scores[i] = dis.readInt();
		}
		close();
	}

	final boolean isHighScore(int value) {
		// The comparison is strict, so a value equal to the fifth score does not count: with a
		// fifth score of 20, 20 gives false and 21 gives true.
		return value > scores[scores.length - 1];
	}

	/*
	 * Chen diem moi vao dung cho va ghi lai
	 */
	final void addScore(String name, int value) throws IOException, RecordStoreException {
		// Shifts lower entries down one place from the bottom until the slot above holds a score
		// at least as large. For example, inserting 35 into [50,40,30,20,10] moves 30 and 20 down
		// and writes 35 at index 2, giving [50,40,35,30,20]; the 10 falls off.
		int i = scores.length - 1;
		// The strict > puts a tied value below the existing equal scores.
		for (; i > 0 && value > scores[i - 1]; i--) {
			names[i] = names[i - 1];
			scores[i] = scores[i - 1];
		}
		names[i] = name;
		scores[i] = value;
		open();
		// The whole table is rewritten in place of record 1 on every insert.
		byte[] rec = toRecord();
		getRecordStore().setRecord(1, rec, 0, rec.length);
		close();
	}

	final void appendDefault() throws IOException, RecordStoreException {
		// A new store is seeded from the arrays as they stand in memory, so its layout matches
		// what loadScores reads.
		byte[] rec = toRecord();
		getRecordStore().addRecord(rec, 0, rec.length);
	}

	private byte[] toRecord() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		for (int i = 0; i < scores.length; i++) {
			dos.writeUTF(names[i]);
			dos.writeInt(scores[i]);
		}
		dos.flush();
		dos.close();
		return bos.toByteArray();
	}
}
