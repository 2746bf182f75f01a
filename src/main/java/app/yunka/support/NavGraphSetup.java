package app.yunka.support;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavType;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.jalredex.yunka.fragment.WebTabFragment;
import com.jalredex.yunka.model.BottomBar;
import com.jalredex.yunka.model.Destination;

/**
 * Builds the navigation graph from NavConfig. Callers reach it as NavGraphSetup.Companion.
 */
public final class NavGraphSetup {

    public static final NavBuilder Companion = new NavBuilder();

    public static final class NavBuilder {

        /**
         * Sets on controller a graph of NavConfig's destinations, each a fragment page with its pageUrl as the
         * argument WebTabFragment.ARG_PAGE_URL. The graph starts at the configured tab's page, or at the
         * destination marked asStarter when that tab is disabled. The pages go into containerId of activity
         * through the host's own FragmentNavigator.
         */
        public final void buildGraph(NavController controller, FragmentActivity activity, int containerId) {
            NavigatorProvider provider = controller.getNavigatorProvider();
            FragmentNavigator fragmentNavigator = provider.getNavigator(FragmentNavigator.class);
            NavGraph navGraph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
            BottomBar bottomBar = NavConfig.Companion.getBottomBar();
            BottomBar.Tabs selectTab = bottomBar.getTabs().get(bottomBar.getSelectTab());
            for (Destination value : NavConfig.Companion.getDestinations().values()) {
                FragmentNavigator.Destination destination = fragmentNavigator.createDestination();
                destination.setId(value.getId());
                destination.setClassName(value.getClassName());
                destination.addArgument(WebTabFragment.ARG_PAGE_URL, new NavArgument.Builder()
                        .setType(NavType.StringType).setDefaultValue(value.getPageUrl()).build());
                navGraph.addDestination(destination);
                boolean starter = selectTab.isEnable() ? value.getPageUrl().equals(selectTab.getPageUrl()) : value.isAsStarter();
                if (starter) {
                    navGraph.setStartDestination(value.getId());
                }
            }
            controller.setGraph(navGraph);
        }
    }
}
