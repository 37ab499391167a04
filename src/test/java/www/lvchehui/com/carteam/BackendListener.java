package www.lvchehui.com.carteam;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.nio.file.Files;

import amapstub.AMapSearchStandIn;
import backendstub.BackendStandIn;

/**
 * Starts the backend stand-in once for the test run, before any class loads the app's ApiUrls, and points the
 * app's hosts at it (carteam.apiHost) and the AMap search SDK's requests (AMapSearchStandIn). Tests fill its data
 * dir through {@link Backend}.
 */
public class BackendListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        File dir = Files.createTempDirectory("backend").toFile();
        File posts = new File(dir, "posts.log");
        int port = BackendStandIn.start(0, dir, posts);
        System.setProperty("carteam.backendData", dir.getPath());
        System.setProperty("carteam.backendPosts", posts.getPath());
        System.setProperty("carteam.apiHost", "http://localhost:" + port);
        AMapSearchStandIn.route("http://localhost:" + port);
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        BackendStandIn.stop();
    }
}
