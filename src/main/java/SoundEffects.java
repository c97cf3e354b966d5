/*
 * Plays numbered MIDI and WAV sounds through one MMAPI Player per index, all held in static state
 * shared by every method. At most one MIDI index and one WAV index are tracked as current, in
 * midiIndex and wavIndex. run() starts the sound at pendingIndex: it resets whichever current
 * player it displaces, recreates and prefetches as needed, then starts it. The constructor must
 * run first, because createPlayer loads resources through the stored instance and every array is
 * sized there. The music and vibration settings persist in records 1 and 2 of the "GameEffect"
 * store.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundEffects implements Runnable {
  private static boolean vibrationEnabled = true;
  private static boolean loopPlayback;

  private static Player[] players;
  // Per-sound type: 0 = MIDI, 1 = WAV
  private static byte[] playbackTypes;
  /**
   * Index of the current WAV sound, or -1 when none is tracked.
   */
  private static int wavIndex = -1;
  private static int midiIndex = -1;
  /**
   * Index that run() plays.
   */
  private static int pendingIndex;
  private static SoundEffects instance;
  private static Display display;

  protected SoundEffects(short maxSounds, Display d) {
    players = new Player[maxSounds];
    display = d;
    playbackTypes = new byte[maxSounds];
    // Runs before instance is assigned; setMusicEnabled may call stopAll here, which only skips
    // the still-empty player slots.
    loadSettings();
    instance = this;
  }

  /**
   * Loads resource "/<index>.<ext>", so index 3 with type 0 reads "/3.mid". Any failure is
   * swallowed and leaves the slot unchanged, and a type other than 0 or 1 creates nothing.
   */
  public static final void createPlayer(int index, byte soundType) {
    try {
      switch (soundType) {
        case 0:
          players[index] = Manager.createPlayer(instance
            .getClass()
            .getResourceAsStream(
              new StringBuffer("/").append(index).append(".mid").toString()),
            "audio/midi");

          break;

        case 1:
          players[index] = Manager.createPlayer(instance
            .getClass()
            .getResourceAsStream(
              new StringBuffer("/").append(index).append(".wav").toString()),
            "audio/x-wav");

          break;
      }

    } catch (Exception e) {
    }

  }

  private static void stopPlayer(Player p) throws Exception {
    if (p != null && p.getState() != Player.CLOSED) {
      p.stop();
    }
  }

  /**
   * Shares the SoundEffects.class monitor with run(), so the calls run() makes here re-enter the
   * lock it already holds.
   */
  public static final synchronized void stopSound(int index) {
    try {
      switch (playbackTypes[index]) {
        case 0:
          // Acts only on the current MIDI sound, so stopping an index that is not current does
          // nothing.
          if (midiIndex == index) {
            stopPlayer(players[midiIndex]);
          }

          break;

        case 1:
          if (wavIndex == index) {
            stopPlayer(players[wavIndex]);
            // Unlike MIDI, a WAV is rewound, so its next start plays from the beginning.
            players[wavIndex].setMediaTime(0);
          }

          break;
      }

    } catch (Exception e) {
    }

  }

  public static final void stopAll() {
    for (int i = 0; i < players.length; i++) {
      if (players[i] != null) {
        stopSound(i);
      }
    }

  }

  /**
   * After close the slot is nulled, so run() builds a fresh player the next time this index plays.
   */
  public static final synchronized void releasePlayer(int index) {
    if (players[index] != null) {
      stopSound(index);
      players[index].close();
      players[index] = null;
    }

  }

  public static final void vibrate() {
    try {
      display.vibrate(500);

    } catch (Exception e) {
    }

  }

  /**
   * If the store is missing, it is created with records 1 and 2 both set to 1, so music and
   * vibration start enabled, and the in-memory flags keep their defaults.
   */
  private static void loadSettings() {
    if (Storage.storeExists("GameEffect")) {
      byte[] musicFlag = Storage.readRecord("GameEffect", 1);
      byte[] vibrationFlag = Storage.readRecord("GameEffect", 2);
      setMusicEnabled(musicFlag[0] != 0);
      setVibrationEnabled(vibrationFlag[0] != 0);
    } else {
      Storage.createStore("GameEffect");

      Storage.addRecord("GameEffect", new byte[] {1});

      Storage.addRecord("GameEffect", new byte[] {1});
    }

  }

  public static final void setMusicEnabled(boolean musicEnabled) {
    Storage.replaceRecord("GameEffect", 1, new byte[] {(byte) (musicEnabled ? 1 : 0)});

    if (!musicEnabled) {
      stopAll();
    }

  }

  public static final boolean isVibrationEnabled() {
    return vibrationEnabled;
  }

  public static final void setVibrationEnabled(boolean enabled) {
    Storage.replaceRecord("GameEffect", 2, new byte[] {(byte) (enabled ? 1 : 0)});

    vibrationEnabled = enabled;
  }

  /**
   * Any exception is swallowed, so a sound that cannot load or start stays silent.
   */
  public final void run() {
    synchronized (SoundEffects.class) {
      try {
        switch (playbackTypes[pendingIndex]) {
          case 0:
            // A MIDI request displaces any current WAV entirely: the WAV player is closed, rebuilt
            // unstarted and no longer tracked.
            if (wavIndex != -1) {
              releasePlayer(wavIndex);
              createPlayer(wavIndex, (byte) 1);
              wavIndex = -1;
            }

            if (midiIndex != -1) {
              if (midiIndex != pendingIndex) {
                releasePlayer(midiIndex);
                createPlayer(midiIndex, (byte) 0);
              } else {
                stopSound(midiIndex);
              }
            }

            midiIndex = pendingIndex;

            break;

          // A WAV request leaves the current MIDI alone, so the two can play together.
          case 1:
            if (wavIndex != -1) {
              if (wavIndex != pendingIndex) {
                releasePlayer(wavIndex);
                createPlayer(wavIndex, (byte) 1);
              } else {
                stopSound(wavIndex);
              }
            }

            wavIndex = pendingIndex;

            break;
        }

        if (players[pendingIndex] == null
            || players[pendingIndex].getState() == Player.CLOSED) {
          createPlayer(pendingIndex, playbackTypes[pendingIndex]);
        }

        if (players[pendingIndex] != null) {
          if (players[pendingIndex].getState() != Player.PREFETCHED) {
            players[pendingIndex].prefetch();
          }

          if (loopPlayback) {
            // A loop count of -1 repeats without end, and 1 plays once.
            players[pendingIndex].setLoopCount(-1);
          } else {
            players[pendingIndex].setLoopCount(1);
          }

          players[pendingIndex].start();
        }

      } catch (Exception e) {
      }

    }
  }

}
