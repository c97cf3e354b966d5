import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.rms.RecordStore;

// Resources of the MIDlet jar and the phone's record stores.
public final class Storage {
  // Opens a resource of the jar, or gives null when there is none.
  public static final DataInputStream openResource(String name) {
    InputStream is = Storage.class.getResourceAsStream(name);

    return is == null ? null : new DataInputStream(is);
  }

  // Tells whether the record store exists.
  public static final boolean storeExists(String store) {
    String[] names = RecordStore.listRecordStores();

    // listRecordStores gives null when the MIDlet has no record stores, so the null check is
    // needed before reading the length.
    for (int i = 0; names != null && i < names.length; i++) {
      if (names[i].equals(store)) {
        return true;
      }
    }

    return false;
  }

  // Creates the record store.
  public static final void createStore(String store) {
    try {
      // Opening with create set to true makes the store if it is missing. The close follows at
      // once because a store stays open until it is closed as often as it was opened.
      RecordStore.openRecordStore(store, true).closeRecordStore();

    } catch (Exception e) {
    }

  }

  // Adds a record.
  public static final void addRecord(String store, byte[] data) {
    try {
      RecordStore rs = RecordStore.openRecordStore(store, true);
      try {
        rs.addRecord(data, 0, data.length);
      } finally {
        rs.closeRecordStore();
      }

    } catch (Exception e) {
    }

  }

  // Gives the bytes of a record, or null.
  public static final byte[] readRecord(String store, int id) {
    byte[] data = null;

    try {
      // A missing store is not created here. It throws, and the method gives null.
      RecordStore rs = RecordStore.openRecordStore(store, false);
      try {
        // Record ids count from 1. Any failure, including an unknown id, leaves data null.
        data = rs.getRecord(id);
      } finally {
        rs.closeRecordStore();
      }

    } catch (Exception e) {
    }

    return data;
  }

  // Replaces a record.
  public static final void replaceRecord(String store, int id, byte[] data) {
    try {
      // With create set to false, a missing store or record changes nothing.
      RecordStore rs = RecordStore.openRecordStore(store, false);
      try {
        rs.setRecord(id, data, 0, data.length);
      } finally {
        rs.closeRecordStore();
      }

    } catch (Exception e) {
    }

  }
}
