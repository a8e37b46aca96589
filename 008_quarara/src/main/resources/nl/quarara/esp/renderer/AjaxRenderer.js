// The page script of the AjaxRenderer: posts the form of the screen back to ESP and runs the
// answer (espReplace with the screen's new HTML, then the queued statements).
var espBusy = false;

function espForm() {
  return document.getElementById('esp_form');
}

function espSet(name, value) {
  var field = espForm().elements[name];
  if (field) field.value = value == null ? '' : value;
}

// A screen that shows a file selection field (e.g. in a window) posts its file too.
function espIsMultipart() {
  return espForm().querySelector('.esp-screen[data-multipart="true"]') != null || espForm().querySelector('input[type="file"]') != null;
}

// Starts the screen: the Enter key in a field clicks the default action.
function espInit() {
  var form = espForm();
  espCharts();
  espAutoReload();
  if (!form || form.espStarted) return;
  form.espStarted = true;
  form.addEventListener('keydown', function (e) {
    if (e.key != 'Enter' || !e.target || e.target.tagName == 'TEXTAREA' || e.target.tagName == 'BUTTON') return;
    var buttons = form.querySelectorAll('button.esp-default');
    for (var i = buttons.length - 1; i >= 0; i--) {
      if (!buttons[i].disabled && buttons[i].offsetParent != null) {
        e.preventDefault();
        espAction(buttons[i]);
        return;
      }
    }
  });
}

// A click on an action: asks its confirmation, runs its script, opens its address or posts it.
function espAction(button) {
  var data = button.dataset;
  if (data.confirm && !window.confirm(data.confirm)) return;
  if (data.script) {
    new Function(data.script)();
    if (!data.page && !data.method) return;
  }
  if (data.url && !data.page && !data.method) {
    window.open(data.url, '_blank');
    return;
  }
  var menu = button.closest('[data-context]');
  espSet('esp_context', menu ? menu.dataset.context : '');
  espSubmit(button.id, data.page, data.method, data.download == 'true', '');
}

// A changed field whose object listens to the event.
function espEvent(field, event) {
  espSet('esp_context', '');
  espSubmit(field.id, '', '', false, event);
}

// A field with autocomplete offers the values of its object that match the typed text.
function espAutocomplete(field) {
  var typed = field.value;
  var request = new XMLHttpRequest();
  request.open('GET', 'controller?esp_cid=' + encodeURIComponent(espForm().elements['esp_cid'].value) +
    '&esp_stream=' + encodeURIComponent(field.id) + '&esp_query=' + encodeURIComponent(typed));
  request.onload = function () {
    var list = document.getElementById(field.id + '_list');
    if (request.status != 200 || !list || field.value != typed) return;
    list.innerHTML = '';
    JSON.parse(request.responseText).forEach(function (entry) {
      var option = document.createElement('option');
      option.value = typeof entry == 'object' ? entry.value : entry;
      if (typeof entry == 'object') option.label = entry.label;
      list.appendChild(option);
    });
  };
  request.send();
}

// Calls a method of a page with extra parameters (the links of charts).
function invokeAdapter(page, method, query) {
  espSet('esp_context', '');
  espSubmit('', page, method, false, '', query);
}

function espSubmit(aid, page, method, download, event, query) {
  if (espBusy) return;
  var form = espForm();
  espSet('esp_aid', aid);
  espSet('esp_page', page);
  espSet('esp_action', method);
  espSet('event', event);
  var multipart = espIsMultipart();
  if (download) {
    // A file comes back: a plain post into the hidden frame, the page stays.
    form.action = 'controller' + (multipart ? '?multipart=true' : '');
    form.enctype = multipart ? 'multipart/form-data' : 'application/x-www-form-urlencoded';
    form.target = 'esp_download';
    form.submit();
    form.target = '';
    return;
  }
  espBusy = true;
  document.body.style.cursor = 'wait';
  var data = new FormData(form);
  var request = new XMLHttpRequest();
  request.open('POST', 'controller?updates=true' + (multipart ? '&multipart=true' : '') + (query ? '&' + query : ''));
  request.onload = function () {
    espBusy = false;
    document.body.style.cursor = '';
    if (request.status == 200 && (request.getResponseHeader('Content-Type') || '').indexOf('javascript') >= 0) {
      new Function(request.responseText)();
    } else {
      document.open();
      document.write(request.responseText);
      document.close();
    }
  };
  request.onerror = function () {
    espBusy = false;
    document.body.style.cursor = '';
    window.alert('The server did not answer.');
  };
  if (multipart) {
    request.send(data);
  } else {
    request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
    request.send(new URLSearchParams(data).toString());
  }
}

// A click on a table row (not on its box, menu or buttons) runs the row action of the table for that row.
function espRowClick(event, row) {
  if (event.target.closest('input, button, select, textarea, a, details')) return;
  espSet('esp_context', row.id);
  espSubmit(row.dataset.action, row.dataset.page, row.dataset.method, false, '');
}

function espEscape(text) {
  return String(text == null ? '' : text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;');
}

// Draws the charts of the screen: a bar per value, a group of bars per category.
function espCharts() {
  var charts = document.querySelectorAll('.esp-chart[data-chart]');
  for (var c = 0; c < charts.length; c++) {
    var chart = charts[c], data = JSON.parse(chart.dataset.chart), max = 0;
    data.categories.forEach(function (cat) { cat.values.forEach(function (v) { if (v != null && Math.abs(v) > max) max = Math.abs(v); }); });
    var width = 600, height = 260, top = 10, bottom = 40;
    var group = width / Math.max(1, data.categories.length), bar = group * 0.8 / Math.max(1, data.series.length);
    var svg = '<svg xmlns="http://www.w3.org/2000/svg" width="' + width + '" height="' + height + '">';
    data.categories.forEach(function (cat, i) {
      cat.values.forEach(function (v, j) {
        if (v == null) return;
        var h = max == 0 ? 0 : Math.abs(v) / max * (height - top - bottom);
        var color = (data.series[j] && data.series[j].color) || cat.color || '#4a7ab5';
        svg += '<rect x="' + (i * group + group * 0.1 + j * bar) + '" y="' + (height - bottom - h) + '" width="' + (bar - 1) + '" height="' + h + '" fill="' + espEscape(color) + '"' +
          (cat.link ? ' style="cursor:pointer" data-link="' + i + '"' : '') + '><title>' + espEscape(cat.tooltip || cat.name) + ': ' + v + '</title></rect>';
      });
      svg += '<text x="' + (i * group + group / 2) + '" y="' + (height - bottom + 15) + '" font-size="11" text-anchor="middle">' + espEscape(cat.name) + '</text>';
    });
    var legend = data.series.map(function (s) { return '<span style="color:' + espEscape(s.color) + '">&#9632; ' + espEscape(s.name) + '</span>'; }).join(' ');
    chart.insertAdjacentHTML('beforeend', svg + '</svg><div class="esp-chart-legend">' + legend + '</div>');
    chart.querySelectorAll('rect[data-link]').forEach(function (rect) {
      rect.addEventListener('click', function () { new Function(data.categories[rect.dataset.link].link)(); });
    });
  }
}

// An object with data-autoreload (seconds) posts its event "autoreload" after that time.
var espReloadTimer = null;
function espAutoReload() {
  if (espReloadTimer) clearTimeout(espReloadTimer);
  espReloadTimer = null;
  var object = document.querySelector('#esp_screen [data-autoreload]');
  if (object) {
    espReloadTimer = setTimeout(function () {
      espSet('esp_context', '');
      espSubmit(object.id, '', '', false, 'autoreload');
    }, 1000 * parseInt(object.dataset.autoreload, 10));
  }
}

// The answer of an update: the screen's new HTML.
function espReplace(html) {
  // the field the user went on to keeps the focus when the screen comes back
  var active = document.activeElement ? document.activeElement.id : '';
  document.getElementById('esp_screen').innerHTML = html;
  if (active) espFocus(active);
  espCharts();
  espAutoReload();
}

function espNavigate(url) {
  window.location.href = url;
}

function espFocus(id) {
  var field = document.getElementById(id);
  if (field && field.focus) field.focus();
}

// Closes the window of a page that an other application opened.
function closeTop() {
  window.top.close();
}
