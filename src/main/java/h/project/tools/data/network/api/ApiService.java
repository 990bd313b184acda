package h.project.tools.data.network.api;

/** The client's REST service, as the component hands it on; its calls come with the screens that make them. */
public class ApiService {
}
