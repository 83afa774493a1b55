/*
 * Stores a 6-by-8 int grid as record 1 of a record store, written in row order as 48 ints, or 192
 * bytes. saveMap copies a caller's grid in and overwrites that record, loadMap reads it back into
 * the same field, and appendMap adds the current grid as a new record.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;

public final class MapStore extends RecordStoreBase {
	 /**
	  * Default grid: 3 everywhere except 8 in rows 2-3, columns 2-5.
	  */
	 int[][] grid = new int[][] { { 3, 3, 3, 3, 3, 3, 3, 3 },
				{ 3, 3, 3, 3, 3, 3, 3, 3 }, { 3, 3, 8, 8, 8, 8, 3, 3 },
				{ 3, 3, 8, 8, 8, 8, 3, 3 }, { 3, 3, 3, 3, 3, 3, 3, 3 },
				{ 3, 3, 3, 3, 3, 3, 3, 3 } }; // mang cac record

	public MapStore(final String name) {
		super(name);
	}

	public final void saveMap(int[][] mapGrid) {
		try {
			open();
			// Only the first 6 rows and 8 columns are copied; a smaller mapGrid throws, and the
			// exception is only printed.
			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 8; j++) {
					grid[i][j] = mapGrid[i][j];
				}
			}
			ByteArrayOutputStream bos = new ByteArrayOutputStream(192);
			DataOutputStream dos = new DataOutputStream(bos);

			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 8; j++) {
					dos.writeInt(grid[i][j]);
				}
			}
			dos.flush();
			dos.close();
			byte[] rec = bos.toByteArray();
			getRecordStore().setRecord(1,rec,0,rec.length);
			if (getRecordStore() != null)
				close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Expects the store to be open already; a record shorter than 192 bytes ends in an
	 * EOFException.
	 */
	final void loadMap() throws IOException, RecordStoreException {
		// da tao roi, thiet lap thong tin tu ban ghi
		byte[] record = getRecordStore().getRecord(1);

		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
				record, 0, record.length));
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 8; j++) {
				grid[i][j] = dis.readInt();
			}
		}
	}

	final void appendDefault() throws IOException, RecordStoreException {
		appendMap();
	}

	final void appendMap() throws IOException, RecordStoreException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream(192);
		DataOutputStream dos = new DataOutputStream(bos);

		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 8; j++) {
				dos.writeInt(grid[i][j]);
			}
		}
		dos.flush();
		dos.close();
		byte[] rec = bos.toByteArray();
		getRecordStore().addRecord(rec,0,rec.length);
	}

}
