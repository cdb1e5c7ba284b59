/*
 * Runs desktop games headlessly for tests. The first start builds one HeadlessApplication with a
 * mocked GL20 whose compile and link checks report success, and later starts reuse it. Its render
 * loop renders each registered game, and any Throwable from rendering or from posted runnables is
 * kept in renderError, which waitFor rethrows on the test thread. Tests reach game objects through
 * onRenderThread, which runs a call on the render thread and waits for its result.
 */
package com.nj.kitti.desktop;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nj.kitti.GameState.KittiGameStateManager;
import com.nj.kitti.kitti;
import com.nj.kitti.screens.AbstractScreen;
import com.nj.kitti.screens.GameScreen;
import com.nj.kitti.screens.MainMenuScreen;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.Assert.fail;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Runs desktop games on one headless application with a mocked GL, each started as DesktopLauncher
 * starts it and rendered every frame. A failure on the render thread fails the waiting test.
 */
class Headless {
    /**
     * Copy-on-write, because stop removes games from the test thread while the render loop
     * iterates the list.
     */
    private static final List<kitti> games = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the render thread writes it and waitFor reads it on the test thread.
     */
    private static volatile Throwable renderError;
    /**
     * Null until the first frame renders, so until then onRenderThread always posts.
     */
    private static volatile Thread renderThread;

    /**
     * Synchronized so two starts cannot both see no application and build two.
     */
    static synchronized kitti start() throws Exception {
        if (Gdx.app == null) {
            GL20 gl = mock(GL20.class);
            // Writes 1 into index 0 of the IntBuffer argument, the status libGDX reads after
            // glGetShaderiv or glGetProgramiv, so shaders count as compiled and linked.
            Answer<Void> ok = invocation -> {
                invocation.getArgument(2, IntBuffer.class).put(0, 1);
                return null;
            };
            doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
            doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
            // Non-zero handles, because OpenGL returns 0 when creating a shader or program fails.
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            Gdx.gl = Gdx.gl20 = gl;
            new HeadlessApplication(new ApplicationAdapter() {
                @Override
                public void render() {
                    renderThread = Thread.currentThread();
                    try {
                        // One failure skips the remaining games for this frame, and the error is
                        // kept for waitFor.
                        for (kitti game : games) game.render();
                    } catch (Throwable t) {
                        renderError = t;
                    }
                }
            }) {
                @Override
                public boolean executeRunnables() {
                    // A failure in a runnable the game posted, such as the request handler's room
                    // callbacks, is kept instead of leaving the application's loop.
                    try {
                        return super.executeRunnables();
                    } catch (Throwable t) {
                        renderError = t;
                        return true;
                    }
                }
            };
            // Every call is forwarded to the headless graphics except getGL20, which returns the
            // mocked GL.
            Gdx.graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
            doReturn(gl).when(Gdx.graphics).getGL20();
        }
        // Built as DesktopLauncher builds it, with its own DesktopRequestHandler.
        final kitti game = DesktopLauncher.newGame();
        // create runs on the render thread, and the game is rendered only once it is added to
        // games.
        onRenderThread(() -> {
            game.create();
            return games.add(game);
        });
        // start returns only once loading has reached the main menu.
        waitFor(() -> game.getScreen() instanceof MainMenuScreen);
        return game;
    }

    static void stop(kitti game) {
        games.remove(game);
        // Clears a kept error so it cannot fail the next test.
        renderError = null;
    }

    static <T> T onRenderThread(Callable<T> call) throws Exception {
        // On the render thread the call runs directly: a task posted to this same thread could not
        // run while it waits, so the wait would only time out.
        if (Thread.currentThread() == renderThread) return call.call();
        FutureTask<T> task = new FutureTask<>(call);
        Gdx.app.postRunnable(task);
        // Waits at most 20 seconds, and a failure in the call comes back as an ExecutionException.
        return task.get(20, TimeUnit.SECONDS);
    }

    /**
     * Checks the condition on the render thread until it holds; the deal, the computer players and
     * each hand take some seconds of real time.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls for up to 40 seconds of wall time, in 100 ms steps.
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            // Checked before each poll, so a render failure ends the wait at once rather than
            // after the timeout.
            if (renderError != null) throw new AssertionError("render failed", renderError);
            if (onRenderThread(condition)) return;
            Thread.sleep(100);
        }
        fail("timed out");
    }

    static KittiGameStateManager manager(kitti game) {
        return ((GameScreen) game.getScreen()).kittiGameStateManager;
    }

    /**
     * A button with this text on the game's stage, or null.
     */
    static TextButton button(kitti game, String text) throws Exception {
        return actor(game, TextButton.class, b -> b.getText().toString().equals(text));
    }

    /**
     * An actor of this type on the game's stage that passes the test, or null.
     */
    static <T extends Actor> T actor(kitti game, Class<T> type, Predicate<T> test) throws Exception {
        return onRenderThread(() -> find(((AbstractScreen) game.getScreen()).getStage().getRoot(), type, test));
    }

    /**
     * Depth first, each actor before its children, so the first match in child order wins.
     */
    private static <T extends Actor> T find(Group group, Class<T> type, Predicate<T> test) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor) && test.test(type.cast(actor))) {
                return type.cast(actor);
            }
            if (actor instanceof Group) {
                T found = find((Group) actor, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Presses and releases the pointer on the actor's centre, as a player's click does.
     */
    static void click(final Actor actor) throws Exception {
        onRenderThread(() -> {
            // InputEvent positions are stage coordinates, so the actor's local centre is converted
            // first.
            Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            // A touchDown followed by a touchUp at the same point is what a ClickListener counts
            // as a click.
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(actor.getStage());
                event.setStageX(centre.x);
                event.setStageY(centre.y);
                // These events register no touch focus on the stage.
                event.setTouchFocus(false);
                // fire delivers the event along the actor and its ancestors directly, without the
                // stage's hit test.
                actor.fire(event);
            }
            return null;
        });
    }

    /**
     * Renders one frame of the game with Escape held down.
     */
    static void pressEscape(final kitti game) throws Exception {
        onRenderThread(() -> {
            Input real = Gdx.input;
            Input escape = mock(Input.class);
            // Unstubbed methods return Mockito's defaults, so every other key reads as not
            // pressed.
            when(escape.isKeyPressed(Input.Keys.ESCAPE)).thenReturn(true);
            when(escape.isKeyJustPressed(Input.Keys.ESCAPE)).thenReturn(true);
            // The mock is installed only for this one render, and the real input comes back even
            // if rendering throws.
            Gdx.input = escape;
            try {
                game.render();
            } finally {
                Gdx.input = real;
            }
            return null;
        });
    }
}
