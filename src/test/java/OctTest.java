import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.core.PImage;
import processing.event.MouseEvent;

// Runs the real sketch as oct.main does and feeds it input through Processing's own event queue.
// Each test leaves the cube solved.
public class OctTest {
  static oct s;
  static volatile PImage shot;
  static volatile String timer;
  // a point inside each face: 0 in a corner square, then left, centre, right, top, bottom
  static int[][] at = {{50, 50}, {106, 320}, {320, 320}, {533, 320}, {320, 106}, {320, 533}};

  @BeforeAll
  static void start() throws Exception {
    s = new oct() {
      public void text(String t, float x, float y) {
        if (x == 430) timer = t;
        super.text(t, x, y);
      }
    };
    s.registerMethod("post", new OctTest());
    PApplet.runSketch(new String[] {"oct"}, s);
    frames(3);
  }

  // Runs on the sketch's thread after each frame, so that pixels are read from a whole frame.
  public void post() {
    shot = s.get();
  }

  static void frames(int n) throws Exception {
    int f = s.frameCount + n;
    while (s.frameCount < f) Thread.sleep(5);
  }

  static void press(int x, int y) throws Exception {
    s.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, x, y, PApplet.LEFT, 1));
    frames(3);
  }

  static void wheel(int n) throws Exception {
    s.postEvent(new MouseEvent(null, 0, MouseEvent.WHEEL, 0, 0, 0, 0, n));
    frames(3);
  }

  static int rgb(int x, int y) {
    return shot.get(x, y) & 0xffffff;
  }

  static void solved() {
    for (int i = 0; i < 6; i++) assertArrayEquals(new int[] {i, i, i, i}, s.Kx[i]);
  }

  @Test
  void start_shows_solved_net() {
    solved();
    // one point inside each square: face 0 behind, then faces 1 to 5
    int[][] in = {{10, 10}, {10, 223}, {223, 223}, {436, 223}, {223, 10}, {223, 436}};
    int[] dark = {0x00009b, 0x009b00, 0x9b0000, 0x009b9b, 0x9b009b, 0x9b9b00};
    for (int i = 0; i < 6; i++) assertEquals(dark[i], rgb(in[i][0], in[i][1]), "face " + i);
    assertEquals(0x009b9b, rgb(405, 655)); // START button
  }

  @Test
  void press_selects_face() throws Exception {
    for (int f = 0; f < 6; f++) {
      press(at[f][0], at[f][1]);
      assertEquals(f, s.focus);
    }
    press(620, 670); // grey bar beside the button
    assertEquals(5, s.focus);
  }

  @Test
  void wheel_turns_face() throws Exception {
    press(320, 320);
    wheel(1);
    int[][] a = {{0, 0, 0, 0}, {1, 5, 1, 5}, {2, 2, 2, 2}, {4, 3, 4, 3}, {4, 4, 1, 1}, {3, 3, 5, 5}};
    assertArrayEquals(a, s.Kx);
    press(533, 320);
    wheel(1);
    int[][] b = {{0, 5, 0, 3}, {1, 5, 1, 5}, {2, 4, 2, 1}, {3, 3, 4, 4}, {4, 0, 1, 0}, {3, 2, 5, 2}};
    assertArrayEquals(b, s.Kx);
    wheel(-1);
    assertArrayEquals(a, s.Kx);
    press(320, 320);
    wheel(-1);
    solved();
  }

  @Test
  void turns_keep_corners_whole() throws Exception {
    for (int f = 0; f < 6; f++) {
      press(at[f][0], at[f][1]);
      for (int d : new int[] {1, -1}) {
        wheel(d);
        int[] r = new int[8];
        System.arraycopy(s.RU, 0, r, 0, 4);
        System.arraycopy(s.RD, 0, r, 4, 4);
        Arrays.sort(r);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8}, r, "face " + f + " step " + d);
      }
    }
    solved();
  }

  @Test
  void stopwatch_runs_until_solved() throws Exception {
    press(320, 320);
    wheel(1);
    press(490, 670);
    assertTrue(s.compete.init);
    assertEquals(0x009b00, rgb(405, 655)); // green while running
    PImage t = shot.get(430, 655, 140, 30);
    Thread.sleep(150);
    frames(1);
    assertFalse(Arrays.equals(t.pixels, shot.get(430, 655, 140, 30).pixels));
    oct.button c = s.compete; // as if started 59 minutes ago, across the top of an hour
    c.minC = (s.minute() + 1) % 60;
    c.secC = s.second();
    c.millisC = s.millis() - 59 * 60000;
    frames(2);
    assertTrue(timer.startsWith("59:"), timer);
    press(490, 670); // a press on the running timer brings START back
    assertFalse(s.compete.init);
    assertEquals(0x009b9b, rgb(405, 655));
    press(490, 670);
    assertTrue(s.compete.init);
    wheel(-1);
    assertTrue(s.compete.stop);
    oct.button old = s.compete;
    press(490, 670);
    assertFalse(s.compete.init);
    press(490, 670);
    assertNotSame(old, s.compete);
    press(490, 670);
    assertTrue(s.compete.init);
  }
}
